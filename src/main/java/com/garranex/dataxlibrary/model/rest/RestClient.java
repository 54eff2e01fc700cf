/*
 * Sends HTTP requests described by a Request over HttpURLConnection and wraps the reply in a
 * Response, or fetches an image and decodes it into a RestMethodImageResult. execute copies every
 * header, writes a body only for POST, reads the reply through readStream, and returns a Response
 * even when the request fails, with empty headers and body in that case. Each call opens its own
 * connection and disconnects it in finally, so the class keeps no state between calls.
 */
package com.garranex.dataxlibrary.model.rest;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

public class RestClient {

	public Response execute(Request request) {

		HttpURLConnection conn = null;
		Response response = null;
		int resultCode = -1;

		try {

			URL url = request.getRequestUri().toURL();
			System.out.println("url is " + url);
			conn = (HttpURLConnection) url.openConnection();

			if (request.getHeaders() != null) {
				// Each value of a key is added with addRequestProperty rather than
				// setRequestProperty, so a key with two values goes out as two header lines
				// instead of the second replacing the first.
				for (String key : request.getHeaders().keySet()) {
					for (String value : request.getHeaders().get(key)) {
						conn.addRequestProperty(key, value);
					}
				}
			}

			switch (request.getMethod()) {
				case GET:
					conn.setDoOutput(false);
					break;

				case POST:
					conn.setDoOutput(true);
					if (request.getBody() != null) {
						byte[] reqBody = request.getBody();
						// Fixed-length mode sends a Content-Length equal to the body size, for
						// example 12 for a 12-byte body, and streams the bytes rather than
						// buffering the whole body first.
						conn.setFixedLengthStreamingMode(reqBody.length);
						conn.getOutputStream().write(reqBody);
					}
					resultCode = conn.getResponseCode();
					break;

				default:
					break;
			}

			resultCode = conn.getResponseCode();
			// A body is read unless Content-Length is 0; chunked replies or replies of unknown
			// length (-1) are read to the end of the stream.
			if (conn.getContentLength() != 0) {
				InputStream inputStream = new BufferedInputStream(conn.getInputStream());
				byte[] body = readStream(inputStream);
				String strBody = new String(body);
				System.out.println(strBody);
				response = new Response(conn.getResponseCode(), conn.getHeaderFields(), body);
			}
			else {
				// A Content-Length of 0 yields an empty array rather than null, so callers can
				// read the body length without a null check.
				response = new Response(resultCode, conn.getHeaderFields(), new byte[0]);
			}

		} catch (IOException e) {
			String errorInputStream = "";
			BufferedInputStream bfis = null;
			try {
				bfis = new BufferedInputStream(conn.getErrorStream());

				int data = bfis.read();
				while (data != -1) {
					errorInputStream += (char) data;
					data = bfis.read();
				}
				bfis.close();

			} catch (Exception e1) {
				if (bfis != null) {
					try {
						bfis.close();
					} catch (Exception e2) {
						// ignore
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		// Reached with response still null whenever an exception was caught, including an HTTP
		// error status that makes getInputStream throw; resultCode is then -1 unless a status was
		// read first.
		if (response == null) {
			response = new Response(resultCode, new HashMap<String, List<String>>(), new byte[0]);
		}
		return response;
	}

	public RestMethodImageResult executeImageRequest(Request request) {

		RestMethodImageResult obj = new RestMethodImageResult();
		BufferedInputStream bis = null;

		HttpURLConnection conn = null;
		try {
			URL url = request.getRequestUri().toURL();
			conn = (HttpURLConnection) url.openConnection();

			if (request.getHeaders() != null) {
				for (String key : request.getHeaders().keySet()) {
					for (String value : request.getHeaders().get(key)) {
						conn.addRequestProperty(key, value);
					}
				}
			}
			conn.setDoOutput(false);
			// 30000 ms is 30 seconds; it has to be set before getInputStream, which is the call
			// that opens the connection.
			conn.setConnectTimeout(30000);
			bis = new BufferedInputStream(conn.getInputStream());
			Bitmap bmp = BitmapFactory.decodeStream(bis);
			bis.close();
			obj.setBmp(bmp);

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return obj;
	}

	/**
	 * Copies in chunks of up to 1024 bytes until read returns -1; a 2500-byte reply takes at least
	 * three reads, such as 1024, 1024 and 452.
	 */
	private static byte[] readStream(InputStream inputStream) throws IOException {
		byte[] buffer = new byte[1024];
		ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
		int bytesRead = 0;
		while ((bytesRead = inputStream.read(buffer)) != -1) {
			baos.write(buffer, 0, bytesRead);
		}
		return baos.toByteArray();
	}
}
