package com.garranex.dataxlibrary.model.rest;

import java.util.List;
import java.util.Map;

/**
 * HTTP status (-1 when no connection could be made), headers and raw body of one reply.
 */
public class Response {

    private int status;
    private Map<String, List<String>> headers;
    private byte[] body;

    public Response(int status, Map<String, List<String>> headers, byte[] body) {
        this.status = status;
        this.headers = headers;
        this.body = body;
    }

    public int getStatus() {
        return status;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }
}
