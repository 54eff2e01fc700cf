/*
 * Mutable model of one country entry as carried in JSON: pricing, currency, ISO and network codes,
 * display strings, image references and flags, with plain accessors for each field. Most fields
 * are package-private, so other classes in this package can read or write them directly without
 * the setters. A single nested Country can be attached, and getCountry lazily creates an empty one
 * so callers get a non-null value on first access. Fields hold Java defaults (false, 0, 0.0, null)
 * until set.
 */
package com.garranex.dataxlibrary.model.rest;

public class Country implements JsonResponse {
	boolean enabled;
	double price;
	/**
	 * userPrice and userCurrency are private, unlike price and currency, so they change only
	 * through their setters.
	 */
	private double userPrice;
	String isocode;
	int validityTerm;
	String mccmnc;
	String name;
	String currency;
	String pmn;
	String providerTitle;
	String imageHash;
	String currencySymbol;
	String bitMapUrl;
	String listImageHash;
	String backgroundImageHash;
	/**
	 * Same type as the enclosing class, so an entry can nest one further Country; getCountry and
	 * getCountryElement both read this field.
	 */
	Country countryElement;

	private String userCurrency;
	boolean isConnectedToInternet;
	/**
	 * Both flags are stored under plural names but exposed through the setIsDataX...PlanData and
	 * isDataX...PlanData accessors at the end of the class.
	 */
	private boolean dataXPlans,dataXExtraPlans;
	
	/**
	 * Unlike getCountryElement, which may return null, this creates and stores an empty Country on
	 * the first call, so repeated calls return the same instance.
	 */
	public Country getCountry(){
		if(this.countryElement == null){
			this.countryElement = new Country();
		}
		return countryElement;
	}
	

	
	public String getListImageHash(){
		return listImageHash;
	}
	public void setListImageHash(String listImageHash){
		this.listImageHash = listImageHash;
	}
	public boolean isConnectedToInternet() {
		return isConnectedToInternet;
	}

	public void setIsConnectedToInternet(boolean isConnectedToInternet) {
		this.isConnectedToInternet = isConnectedToInternet;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getValidityTerm() {
		return validityTerm;
	}

	public void setValidityTerm(int validityTerm) {
		this.validityTerm = validityTerm;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getIsocode() {
		return isocode;
	}

	public void setIsocode(String isocode) {
		this.isocode = isocode;
	}

	public String getMccmnc() {
		return mccmnc;
	}

	public void setMccmnc(String mccmnc) {
		this.mccmnc = mccmnc;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPmn() {
		return pmn;
	}

	public void setPmn(String pmn) {
		this.pmn = pmn;
	}

	public String getProviderTitle() {
		return providerTitle;
	}

	public void setProviderTitle(String providerTitle) {
		this.providerTitle = providerTitle;
	}

	public String getImageHash() {
		return imageHash;
	}

	public void setImageHash(String imageHash) {
		this.imageHash = imageHash;
	}

	public String getBitMapUrl() {
		return bitMapUrl;
	}

	public void setBitMapUrl(String bitMapUrl) {
		this.bitMapUrl = bitMapUrl;
	}

	public String getCurrencySymbol() {
		return currencySymbol;
	}

	public void setCurrencySymbol(String currencySymbol) {
		this.currencySymbol = currencySymbol;
	}

	public String getBackgroundImageHash() {
		return backgroundImageHash;
	}

	public void setBackgroundImageHash(String backgroundImageHash) {
		this.backgroundImageHash = backgroundImageHash;
	}

	public Country getCountryElement() {
		return countryElement;
	}

	public void setCountryElement(Country countryElement) {
		this.countryElement = countryElement;
	}

	public String getUserCurrency() {
		return userCurrency;
	}

	public void setUserCurrency(String userCurrency) {
		this.userCurrency = userCurrency;
	}

	public double getUserPrice() {
		return userPrice;
	}

	public void setUserPrice(double userPrice) {
		this.userPrice = userPrice;
	}

	public void setIsDataXExtraPlanData(boolean dataXExtraPlan) {
		this.dataXExtraPlans = dataXExtraPlan;
	}

	public boolean isDataXExtraPlanData() {
		return dataXExtraPlans;
	}

	public void setIsDataXPlanData(boolean dataXPlan) {
		this.dataXPlans = dataXPlan;
	}

	public boolean isDataXPlanData() {
		return dataXPlans;
	}
}
