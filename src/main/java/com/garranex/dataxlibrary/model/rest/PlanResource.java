package com.garranex.dataxlibrary.model.rest;

import com.google.gson.Gson;

/**
 * This class could be used to map JSON returned by HTTP GET or HTTP POST.
 */
public class PlanResource implements Resource {

	private String type;

	private String text;

	private int code;

	private DataXPlanTopUp dataXPlans;

	

	/**
	 * Constructs an object of PlanResource and initializes its members based
	 * on a JSON string.
	 * 
	 * @param content
	 *            JSON string returned by HTTP GET or POST
	 */
	public PlanResource(String content) {
		// Parsed separately and then copied, since a constructor cannot replace itself. Gson does
		// not run this constructor for the copy.
		Gson gson = new Gson();
		PlanResource planResource = gson.fromJson(content, PlanResource.class);

		type = planResource.getType();
		text = planResource.getText();
		code = planResource.getCode();
		// The JSON key is dataXPlans, the field name, not the dataXplan spelling used by the
		// accessors. It stays null when the key is absent.
		dataXPlans = planResource.getDataXplan();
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

	public DataXPlanTopUp getDataXplan() {
		return dataXPlans;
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

	public void setDataXplan(DataXPlanTopUp dataXPlans) {
		this.dataXPlans = dataXPlans;
	}
}
