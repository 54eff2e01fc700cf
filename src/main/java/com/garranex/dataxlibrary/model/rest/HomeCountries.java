/*
 * Holds a list of HomeCountry entries; getCountries returns null until setCountries is called,
 * unlike the lazy list in NetworkGroupMappings.
 */
package com.garranex.dataxlibrary.model.rest;

import java.util.ArrayList;

public class HomeCountries {

	private ArrayList<HomeCountry> countries;

	public ArrayList<HomeCountry> getCountries() {
		return countries;
	}

	public void setCountries(ArrayList<HomeCountry> countries) {
		this.countries = countries;
	}
	

}
