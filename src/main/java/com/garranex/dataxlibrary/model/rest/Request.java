/*
 * Bundles the parts of one HTTP call behind getters only; the constructor keeps each argument by
 * reference, so null headers or body stay null and later edits to the caller's map or array show
 * through.
 */
package com.garranex.dataxlibrary.model.rest;

import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * One HTTP request: method, full URI, optional headers and optional body.
 */
public class Request {

    private Method method;
    private URI requestUri;
    /**
     * RestUtil.getHeader builds a map of this shape, with Accept set to application/json.
     */
    private Map<String, List<String>> headers;
    private byte[] body;

    public Request(Method method, URI requestUri, Map<String, List<String>> headers, byte[] body) {
        this.method = method;
        this.requestUri = requestUri;
        this.headers = headers;
        this.body = body;
    }

    public Method getMethod() {
        return method;
    }

    public URI getRequestUri() {
        return requestUri;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }
}
