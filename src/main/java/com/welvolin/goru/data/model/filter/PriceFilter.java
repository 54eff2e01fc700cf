/*
 * Price-level filter held as one tick value, where 5 means every price and smaller values narrow
 * the search. The value set through setValue drives everything. The query lists each level from 2
 * up to it, and the summary picks one fixed string per level. The icon and active state come from
 * comparing it with 5. reset restores whatever value the constructor was given.
 */
package com.welvolin.goru.data.model.filter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.welvolin.goru.R;
import com.welvolin.goru.common.util.QueryMapUtil;
import com.welvolin.goru.ui.filter.dine.price.PriceFilterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PriceFilter implements Filter {

    private static final String QUERY_KEY = "restaurant_price[]";

    private int value;
    /**
     * Remembered from the constructor for reset; setValue never changes it.
     */
    private int defaultValue;

    public PriceFilter(int value) {
        this.value = value;
        defaultValue = value;
    }

    @Override
    public String getName(Resources resources) {
        return resources.getString(R.string.price);
    }

    @Override
    public Map<String, Object> getQueryMap() {
        Map<String, Object> queryMap = new HashMap<>();

        if (!isActive()) {
            return queryMap;
        }

        List<String> prices = new ArrayList<>();

        // Every price level from 2 up to the selected one is sent
        for (int i = 2; i <= value; i++) {
            prices.add(String.valueOf(i));
        }

        // For example, value 3 yields ["2", "3"] and value 2 yields ["2"]; a value of 1 or less is
        // still active but yields an empty list.
        Map<String, Object> queryPriceMap = QueryMapUtil.getPathMap(QUERY_KEY, prices);
        return queryPriceMap;
    }


    @Override
    public String getDisplayValue(Resources resources) {
        String displayValue = "";
        // Only levels 2 to 5 have a label; any other value falls through and returns an empty
        // string.
        switch (value) {
            case 2:
                displayValue = resources.getString(R.string.under_30);
                break;
            case 3:
                displayValue = resources.getString(R.string.under_60);
                break;
            case 4:
                displayValue = resources.getString(R.string.under_100);
                break;
            case 5:
                displayValue = resources.getString(R.string.all_price);
                break;
        }
        return displayValue;
    }

    /**
     * Returns the same raw level that setValue stores and the query and summary read.
     */
    public int getTickValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public Intent getIntent(Context context) {
        return new Intent(context, PriceFilterActivity.class);
    }

    @Override
    public int getImageResId() {
        return isActive() ? R.drawable.price_icon_active : R.drawable.price_icon_inactive;
    }

    @Override
    public boolean isActive() {
        // 5 stands for all prices
        return value < 5;
    }

    @Override
    public void reset() {
        // Restores the constructed value, so a filter built with a value below 5 is still active
        // after reset.
        value = defaultValue;
    }

}
