/*
 * Plain holder of client registration settings: two boolean switches, a language string and a
 * minimum registration age, each exposed through a getter and setter without checks.
 */
package com.garranex.dataxlibrary.model.rest;

public class ClientType {

	private boolean advancedRegistration;
	private boolean selfiePicture;
	private String language;
	/**
	 * Stays 0 until set; any int, including a negative value, is stored unchanged.
	 */
	private int minAgeForRegistration;

	public boolean isAdvancedRegistration() {
		return advancedRegistration;
	}

	public void setAdvancedRegistration(boolean advancedRegistration) {
		this.advancedRegistration = advancedRegistration;
	}

	public boolean isSelfiePicture() {
		return selfiePicture;
	}

	public void setSelfiePicture(boolean selfiePicture) {
		this.selfiePicture = selfiePicture;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public int getMinAgeForRegistration() {
		return minAgeForRegistration;
	}

	public void setMinAgeForRegistration(int minAgeForRegistration) {
		this.minAgeForRegistration = minAgeForRegistration;
	}

}
