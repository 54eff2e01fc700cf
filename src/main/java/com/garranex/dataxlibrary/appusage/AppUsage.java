/*
 * Holds one stored usage event: the integer id and category are kept as fields, while type,
 * sub-type, timestamp, price and currency go into a string map keyed by the constants below, so
 * the map alone can serve as the event's payload.
 */
package com.garranex.dataxlibrary.appusage;

import java.util.HashMap;
import java.util.Map;

public class AppUsage {

    private int id;
    private String category;
    private Map<String ,String> appUsageMap;

    private static final String TYPE = "type";
    private static final String SUBTYPE = "subType";
    private static final String TIMESTAMP = "timestamp";
    private static final String PRICE = "price";
    private static final String CURRENCY = "currency";

    public AppUsage(int id ,String category,String type,String subType ,String timestamp,String price,String currency){
        this.id = id;
        this.category = category;
        appUsageMap = new HashMap<String, String>();
        appUsageMap.put(TYPE,type);
        appUsageMap.put(SUBTYPE,subType);
        appUsageMap.put(TIMESTAMP,timestamp);
        appUsageMap.put(PRICE,price);
        appUsageMap.put(CURRENCY,currency);
    }

    public int getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public Map<String, String> getAppUsageMap() {
        return appUsageMap;
    }


    /**
     * Two events count as equal when their ids match; category and map contents are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        return this.getId() == ((AppUsage)obj).getId();
    }
}
