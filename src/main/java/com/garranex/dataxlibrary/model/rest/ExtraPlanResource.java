/*
 * Parses a JSON string with Gson into a temporary ExtraPlanResource and copies type, text, code
 * and the DataXPlanTopUp held under dataXExtraPlans into this instance.
 */
package com.garranex.dataxlibrary.model.rest;

import com.google.gson.Gson;

public class ExtraPlanResource implements Resource {

	private String type;

	private String text;

	private int code;

	/**
	 * Filled only from a JSON member named dataXExtraPlans, since Gson matches field names by
	 * default; when that member is absent it stays null.
	 */
	private DataXPlanTopUp dataXExtraPlans;

	public ExtraPlanResource(String content) {
		Gson gson = new Gson();
		ExtraPlanResource planResource = gson.fromJson(content, ExtraPlanResource.class);

		type = planResource.getType();
		text = planResource.getText();
		code = planResource.getCode();
		dataXExtraPlans = planResource.getDataXExtraPlans();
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

	public DataXPlanTopUp getDataXExtraPlans() {
		return dataXExtraPlans;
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

	public void setDataXExtraPlans(DataXPlanTopUp dataXExtraPlans) {
		this.dataXExtraPlans = dataXExtraPlans;
	}
}
