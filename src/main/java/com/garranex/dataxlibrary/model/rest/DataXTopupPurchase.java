/*
 * Declares a private list field result of BuyDataXPlanResult entries and no accessors.
 */
package com.garranex.dataxlibrary.model.rest;

import java.util.ArrayList;

public class DataXTopupPurchase{
	
	private ArrayList<BuyDataXPlanResult> result;
	
}
