package com.garranex.dataxlibrary.model.rest;

import android.content.Context;

/**
 * Runs the request a subclass builds through RestClient and parses the reply body with the
 * subclass's parser. Status -1 (no connection) is passed on unchanged.
 */
public abstract class AbstractRestMethod<T extends Resource> implements RestMethod<T> {

    protected abstract Context getContext();

    protected abstract Request buildRequest();

    protected abstract T parseResponseBody(String responseBody) throws Exception;

    @Override
    public RestMethodResult<T> execute() {
        Response response = new RestClient().execute(buildRequest());
        int status = response.getStatus();
        // Only 2xx counts as "success". Informational and redirect codes count as "error".
        String statusMsg = (status >= 200 && status < 300) ? "success" : (status == -1 ? "no_connection" : "error");
        T resource = null;
        byte[] body = response.getBody();
        // A missing or unparsable body leaves resource null while status still reports the HTTP
        // outcome, so callers must check both.
        if (body != null && body.length > 0) {
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String responseBody = new String(body);
            try {
                resource = parseResponseBody(responseBody);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new RestMethodResult<T>(status, statusMsg, resource);
    }
}
