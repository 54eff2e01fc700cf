/*
 * Mutable per-country configuration record marked with the JsonResponse interface: it links a
 * Country, a currency and merchant account, a set of boolean feature switches, and two
 * PlansAndTopUps entries. Each field is private with a plain accessor pair and no validation. The
 * two plan objects and their two flags are independent fields, so setting a plan does not change
 * its matching flag and nothing here keeps them in step.
 */
package com.garranex.dataxlibrary.model.rest;

public class CountryDetails implements JsonResponse {

	/**
	 * The id is a String here, while CountryCurrency keeps a numeric countryId.
	 */
	private String id;
	/**
	 * Held by reference; unlike Country.getCountry, getCountry here returns null until setCountry
	 * is called.
	 */
	private Country country;
	private String currency;
	private boolean extendedCreditCardData;
	private boolean externalVatCode;
	private String merchantAccount;
	private boolean multiStepVerification;
	private boolean sendVerificationEmail;
	private boolean skipMinAgeRestriction;
	private boolean verificationLogic;
	/**
	 * Exposed through setIsDataXPlanData/isDataXPlanData and
	 * setIsDataXExtraPlanData/isDataXExtraPlanData, the same accessor names used on Country.
	 */
	private boolean dataXExtraPlans, dataXPlans;
	/**
	 * plan pairs with dataXPlans and extraPlan with dataXExtraPlans by name only; both objects are
	 * null until set.
	 */
	private PlansAndTopUps plan, extraPlan;

	public PlansAndTopUps getPlan() {
		return plan;
	}

	public void setPlan(PlansAndTopUps plan) {
		this.plan = plan;
	}

	public PlansAndTopUps getExtraPlan() {
		return extraPlan;
	}

	public void setExtraPlan(PlansAndTopUps extraPlan) {
		this.extraPlan = extraPlan;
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

	public Country getCountry() {
		return country;
	}

	public void setCountry(Country country) {
		this.country = country;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public boolean isExtendedCreditCardData() {
		return extendedCreditCardData;
	}

	public void setExtendedCreditCardData(boolean extendedCreditCardData) {
		this.extendedCreditCardData = extendedCreditCardData;
	}

	public boolean isExternalVatCode() {
		return externalVatCode;
	}

	public void setExternalVatCode(boolean externalVatCode) {
		this.externalVatCode = externalVatCode;
	}

	public String getMerchantAccount() {
		return merchantAccount;
	}

	public void setMerchantAccount(String merchantAccount) {
		this.merchantAccount = merchantAccount;
	}

	public boolean isMultiStepVerification() {
		return multiStepVerification;
	}

	public void setMultiStepVerification(boolean multiStepVerification) {
		this.multiStepVerification = multiStepVerification;
	}

	public boolean isSendVerificationEmail() {
		return sendVerificationEmail;
	}

	public void setSendVerificationEmail(boolean sendVerificationEmail) {
		this.sendVerificationEmail = sendVerificationEmail;
	}

	public boolean isSkipMinAgeRestriction() {
		return skipMinAgeRestriction;
	}

	public void setSkipMinAgeRestriction(boolean skipMinAgeRestriction) {
		this.skipMinAgeRestriction = skipMinAgeRestriction;
	}

	public boolean isVerificationLogic() {
		return verificationLogic;
	}

	public void setVerificationLogic(boolean verificationLogic) {
		this.verificationLogic = verificationLogic;
	}

}
