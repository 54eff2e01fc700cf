package com.garranex.dataxlibrary.model.rest;

/**
 * One entry of HomeCountries.
 */
public class HomeCountry {
}
