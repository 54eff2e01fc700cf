/*
 * Plain data object for one pending purchase. It holds string ids, names, times, and purchase and
 * payment kinds, a flag for whether payment was made, and three slots of the same PlansAndTopUps
 * type for a top-up, a plan and an extra plan. Getters and setters only store and return fields,
 * with no checks or parsing.
 */
package com.garranex.dataxlibrary.model.rest;

import java.io.Serializable;

/**
 * Java serialization writes every field, so any non-null PlansAndTopUps held here must itself be
 * serializable, or writing fails with NotSerializableException.
 */
public class UserPendingPurchaseItems implements Serializable, JsonResponse {

	private String id;
	private String typeEntryId;
	private String type;
	private String typeEntryName;
	/**
	 * created and timeStamp are kept as raw strings; nothing here parses or compares them.
	 */
	private String created;
	private String timeStamp;
	private String userPurchaseType;
	private String paymentMethodType;
	private boolean paymentPerformed;
	private PlansAndTopUps dataXTopup;
	private PlansAndTopUps dataXPlan;
	private PlansAndTopUps dataXExtraPlan;

	/**
	 * Leaves every field at its default: null for strings and objects, false for paymentPerformed.
	 */
	public UserPendingPurchaseItems() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTypeEntryId() {
		return typeEntryId;
	}

	public void setTypeEntryId(String typeEntryId) {
		this.typeEntryId = typeEntryId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTypeEntryName() {
		return typeEntryName;
	}

	public void setTypeEntryName(String typeEntryName) {
		this.typeEntryName = typeEntryName;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getUserPurchaseType() {
		return userPurchaseType;
	}

	public void setUserPurchaseType(String userPurchaseType) {
		this.userPurchaseType = userPurchaseType;
	}

	public String getPaymentMethodType() {
		return paymentMethodType;
	}

	public void setPaymentMethodType(String paymentMethodType) {
		this.paymentMethodType = paymentMethodType;
	}

	public boolean isPaymentPerformed() {
		return paymentPerformed;
	}

	public void setPaymentPerformed(boolean paymentPerformed) {
		this.paymentPerformed = paymentPerformed;
	}

	public void setDataXTopup(PlansAndTopUps dataXTopup) {
		this.dataXTopup = dataXTopup;
	}

	public PlansAndTopUps getDataXTopup() {
		return dataXTopup;
	}

	public void setDataXPlan(PlansAndTopUps dataXPlan) {
		this.dataXPlan = dataXPlan;
	}

	public PlansAndTopUps getDataXPlan() {
		return dataXPlan;
	}

	public void setDataXExtraPlan(PlansAndTopUps dataXExtraPlan) {
		this.dataXExtraPlan = dataXExtraPlan;
	}

	public PlansAndTopUps getDataXExtraPlan() {
		return dataXExtraPlan;
	}

}
