/*
 * Parses a JSON reply with Gson into a temporary TopUpResource, then copies its type, text, code
 * and nested DataXPlanTopUp into this object, which serves as the Resource.
 */
package com.garranex.dataxlibrary.model.rest;

import com.google.gson.Gson;

public class TopUpResource implements Resource {

	private String type;
	private String text;
	private int code;
	private DataXPlanTopUp dataXTopups;

	public TopUpResource(String data) {
		Gson gson = new Gson();
		TopUpResource topUpResource = gson.fromJson(data, TopUpResource.class);
		// data has to hold JSON: for null or empty input Gson returns null, and this first call
		// then throws NullPointerException.
		setType(topUpResource.getType());
		setText(topUpResource.getText());
		setCode(topUpResource.getCode());
		setDataXTopups(topUpResource.getDataXTopups());
	}

	public String getType() {
		return type;
	}

	public String getText() {
		return text;
	}

	public int getCode() {
		return code;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public DataXPlanTopUp getDataXTopups() {
		return dataXTopups;
	}

	public void setDataXTopups(DataXPlanTopUp dataXTopups) {
		this.dataXTopups = dataXTopups;
	}
}
