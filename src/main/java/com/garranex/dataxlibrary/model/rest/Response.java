package com.garranex.dataxlibrary.model.rest;

import java.util.List;
import java.util.Map;

/**
 * HTTP status (-1 when no connection could be made) and raw body of one reply.
 */
public class Response {

    private int status;
    /**
     * Raw bytes as received; decoding them to a string is left to the caller.
     */
    private byte[] body;

    public Response(int status, Map<String, List<String>> headers, byte[] body) {
        this.status = status;
        this.body = body;
    }

    public int getStatus() {
        return status;
    }

    public byte[] getBody() {
        return body;
    }
}
