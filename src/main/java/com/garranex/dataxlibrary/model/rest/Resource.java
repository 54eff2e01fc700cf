/*
 * Declares an empty interface; implementing it adds no methods.
 */
package com.garranex.dataxlibrary.model.rest;

public interface Resource {

}
