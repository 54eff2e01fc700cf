/*
 * Holds a single BuyDataXPlanResult under the field name result, null until set.
 */
package com.garranex.dataxlibrary.model.rest;

public class DataXPlanPurchase{
	
	private BuyDataXPlanResult result;

	public BuyDataXPlanResult getResult() {
		return result;
	}

	public void setResult(BuyDataXPlanResult result) {
		this.result = result;
	}
	
}
