/*
 * Mutable holder pairing a country (title, ISO code, numeric id) with its currency (ISO code,
 * description, symbol). Every field is private and changes only through its setter, and none is
 * validated, so strings stay null and countryId stays 0 until set.
 */
package com.garranex.dataxlibrary.model.rest;

public class CountryCurrency {

	private String countryTitle;
	private String countryIsoCode;
	private String currencyIsoCode;
	private String currencyDescription;
	private String currencySymbol;
	private int countryId;

	public String getCountryTitle() {
		return countryTitle;
	}

	public void setCountryTitle(String countryTitle) {
		this.countryTitle = countryTitle;
	}

	public String getCountryIsoCode() {
		return countryIsoCode;
	}

	public void setCountryIsoCode(String countryIsoCode) {
		this.countryIsoCode = countryIsoCode;
	}

	public String getCurrencyIsoCode() {
		return currencyIsoCode;
	}

	public void setCurrencyIsoCode(String currencyIsoCode) {
		this.currencyIsoCode = currencyIsoCode;
	}

	public String getCurrencyDescription() {
		return currencyDescription;
	}

	public void setCurrencyDescription(String currencyDescription) {
		this.currencyDescription = currencyDescription;
	}

	public String getCurrencySymbol() {
		return currencySymbol;
	}

	public void setCurrencySymbol(String currencySymbol) {
		this.currencySymbol = currencySymbol;
	}

	public int getCountryId() {
		return countryId;
	}

	/**
	 * The parameter is named id but it writes countryId; there is no separate id field.
	 */
	public void setCountryId(int id) {
		this.countryId = id;
	}

}
