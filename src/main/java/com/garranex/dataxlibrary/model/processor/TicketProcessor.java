/*
 * Submits a support ticket to a fixed HTTP endpoint on a background thread and reports the outcome
 * through a callback. raiseTicket URL-encodes the ticket string, stores the callback in a field
 * and starts a thread that runs execute. execute opens the connection, adds the form content-type
 * header built by getHeaders through addHeaders, writes the body and reads the whole response with
 * readStream. The callback therefore runs on that worker thread, not on the caller's.
 */
package com.garranex.dataxlibrary.model.processor;

import android.content.Context;
import android.util.Log;

import com.garranex.dataxlibrary.model.rest.RestUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketProcessor {

    private Context mContext;
    private static  String TAG = "TicketProcessor";
    /**
     * Set by raiseTicket before the thread starts and read by execute on the worker thread, so a
     * later raiseTicket call replaces the callback for any request still in flight.
     */
    IProcessorCallBack iProcessorCallBack;

    public TicketProcessor(Context mContext) { this.mContext = mContext; }

    public void raiseTicket(IProcessorCallBack iProcessorCallBack, String ticketString) {

        this.iProcessorCallBack = iProcessorCallBack;
        final String params = RestUtil.getPostDataURLEndodedString(ticketString);

        Log.d(TAG, "params == " + params);

        final URI uri = URI.create("http://support.example/api/?e=/Tickets/Ticket");

        // raiseTicket returns at once, without waiting for the response.
        new Thread(new Runnable() {
            public void run() {
                execute(uri, params);
            }

        }).start();
    }

    private void execute(URI uri, String params) {

        HttpURLConnection urlConnection = null;
        try {
            // Stays -1 if the failure happens before the server answers, so the IOException
            // handler then reports -1 with "error".
            int responseCode = -1;
            try {
                URL url = uri.toURL();
                Log.d(TAG,"url is "+url);
                urlConnection = (HttpURLConnection) url.openConnection();
                addHeaders(urlConnection);

                // the ticket request is always sent as a POST (2)
                switch (2) {
                    case 2:
                        urlConnection.setDoOutput(true);
                        urlConnection.setConnectTimeout(30000);
                        DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                        wr.writeBytes(params);
                        responseCode = urlConnection.getResponseCode();
                        break;
                    case 1:
                        urlConnection.setDoOutput(false);
                        urlConnection.setConnectTimeout(30000);
                        break;
                }
                responseCode = urlConnection.getResponseCode();
                System.out.println("===============http response code=====================" + responseCode + "================================");


                // getContentLength returns -1 when the length is unknown, so only an explicit
                // zero-length body skips reading, and in that case no callback is sent.
                if (urlConnection.getContentLength() != 0) {

                    InputStream ins = new BufferedInputStream(urlConnection.getInputStream());
                    String respData = new String(readStream(ins));
                    System.out.println(respData);
                    iProcessorCallBack.send(responseCode, respData);
                }

            } catch (IOException io) {
                io.printStackTrace();
                // Reached for connection failures and also for error statuses, where
                // getInputStream throws; in that case responseCode already holds the status.
                iProcessorCallBack.send(responseCode, "error");
            }
        } finally {
            // Runs whether or not the request succeeded, releasing the connection.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }

        }

    }

    private Map<String, List<String>> getHeaders() {

        Map<String, List<String>> headers = new HashMap<String, List<String>>();
        List<String> al = new ArrayList<String>();
        al.add("application/x-www-form-urlencoded");

        headers.put("Content-type", al);

        return headers;
    }

    /**
     * A header name may carry several values; addRequestProperty adds each one rather than
     * replacing earlier ones.
     */
    private void addHeaders(HttpURLConnection urlConnection) {

        Map<String, List<String>> headers = getHeaders();

        // add header fields
        for (String key : headers.keySet()) {

            for (String value : headers.get(key)) {
                urlConnection.addRequestProperty(key, value);
            }
        }
    }

    /**
     * Copies 1024-byte chunks until read returns -1, so the result holds the whole body; the
     * caller decodes it with the platform default charset.
     */
    private static byte[] readStream(InputStream is) throws IOException {
        byte[] buff = new byte[1024];
        ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
        int bytesRead = 0;
        while ((bytesRead = is.read(buff)) != -1) {
            baos.write(buff, 0, bytesRead);
        }
        return baos.toByteArray();
    }

}
