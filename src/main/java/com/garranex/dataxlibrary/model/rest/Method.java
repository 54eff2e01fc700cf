package com.garranex.dataxlibrary.model.rest;

/**
 * An enum to provide literal representation of available HTTP requests.
 */
public enum Method {
    /**
     * The HTTP verbs that Request accepts.
     */
    GET, POST, PUT, DELETE;
}
