/*
 * Builds a GET request for the data-x send-invitation-list-request endpoint and parses the reply
 * into a SendInvitationRequestResource. The constructor folds the caller's params into the URI
 * without storing them. Each request then sends that URI with the stored headers and payload.
 */
package com.garranex.dataxlibrary.model.RestAPI;

import android.content.Context;

import com.garranex.dataxlibrary.model.rest.AbstractRestMethod;
import com.garranex.dataxlibrary.model.rest.Method;
import com.garranex.dataxlibrary.model.rest.Request;
import com.garranex.dataxlibrary.model.rest.Resource;
import com.garranex.dataxlibrary.model.rest.SendInvitationRequestResource;

import java.net.URI;
import java.util.List;
import java.util.Map;

public class SendInvitationRequestRestMethod extends AbstractRestMethod {
    private Context mContext;
    private Map<String, List<String>> headers;
    private byte[] payload;
    private URI SEND_INVITATION_LIST_REQUEST_URI;
    private static String TAG = SendInvitationRequestRestMethod.class.getSimpleName();

    public SendInvitationRequestRestMethod(Context context, byte[] payload, Map<String, List<String>> headers, String params) {
        mContext = context;
        this.headers = headers;
        this.payload = payload;
        // Params follow the version pair as given, so "id=7" yields version=a2.2.0&id=7. Illegal
        // characters make URI.create throw IllegalArgumentException at construction.
        SEND_INVITATION_LIST_REQUEST_URI=URI.create("https://api.dataplan.example:8443/data-x/send-invitation-list-request?version=a2.2.0&" + params);
    }

    @Override
    protected Context getContext() {
        return mContext;
    }

    @Override
    protected Request buildRequest() {
        Request request;
        // GET REQUEST
        request = new Request(Method.GET, SEND_INVITATION_LIST_REQUEST_URI, headers, payload);
        return request;
    }

    @Override
    protected Resource parseResponseBody(String responseBody) throws Exception {
        return new SendInvitationRequestResource(responseBody);
    }
}
