package com.garranex.dataxlibrary.model.rest;

/**
 * Marker interface to define data type received after json is parsed
 *
 */
public interface JsonResponse {

}
