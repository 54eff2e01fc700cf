/*
 * Contract for one API call that runs and returns its typed result.
 */
package com.garranex.dataxlibrary.model.rest;

public interface RestMethod<T extends Resource> {

    public RestMethodResult<T> execute();
}
