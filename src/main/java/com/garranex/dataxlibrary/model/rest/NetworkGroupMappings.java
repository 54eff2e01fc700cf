/*
 * Links a string id and an integer network group id to a list of Country entries.
 */
package com.garranex.dataxlibrary.model.rest;

import java.util.ArrayList;

public class NetworkGroupMappings {

	private String id;
	private int networkGroupId;
	private ArrayList<Country> surfingCountries;
	
	public void setId(String id){
		this.id = id;
	}
	public String getId(){
		return id;
	}
	public void setNetworkGroupId(int id) {
		this.networkGroupId = id;
	}

	public int getNetworkGroupId() {
		return networkGroupId;
	}
	public ArrayList<Country> getSurfingCountries(){
		// Lazily creates an empty list on first read, so callers never get null, even after
		// setSurfingCountries(null).
		if(surfingCountries == null){
			surfingCountries = new ArrayList<Country>();
		}
		return surfingCountries;
	}
	public void setSurfingCountries(ArrayList<Country> countries){
		surfingCountries = countries;
	}

}
