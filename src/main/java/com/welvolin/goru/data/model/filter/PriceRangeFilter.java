/*
 * Price filter over a from–to range, sent as two plain numeric parameters instead of a list. It
 * counts as active whenever the range differs from 0 to 1000, and only then does getQueryMap add
 * both bounds. The constructor's bounds are kept as defaults for reset. getIntent is overridable,
 * which the tour subclass uses to open a different screen.
 */
package com.welvolin.goru.data.model.filter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.filter.stay.pricerange.PriceRangeFilterActivity;

import java.util.HashMap;
import java.util.Map;

public class PriceRangeFilter implements Filter {

    private static final String QUERY_KEY_FROM = "price_begin";
    private static final String QUERY_KEY_TO = "price_end";

    private int from;
    private int to;
    private int defaultFrom;
    private int defaultTo;

    public PriceRangeFilter(int from, int to) {
        this.from = from;
        this.to = to;
        defaultFrom = from;
        defaultTo = to;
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

        // Both bounds are sent as Integer values, not strings, even if only one of them moved.
        queryMap.put(QUERY_KEY_FROM, from);
        queryMap.put(QUERY_KEY_TO, to);

        return queryMap;
    }

    @Override
    public String getDisplayValue(Resources resources) {
        // Built as from-label, lower bound, to-label, upper bound, joined by single spaces; bounds
        // 50 and 300 give the from text, "50", the to text, "300". It is built even while
        // inactive.
        String displayValue = resources.getString(R.string.from) + " ";
        displayValue += from + " ";
        displayValue += resources.getString(R.string.to) + " ";
        displayValue += to;

        return displayValue;
    }

    @Override
    public Intent getIntent(Context context) {
        return new Intent(context, PriceRangeFilterActivity.class);
    }

    @Override
    public int getImageResId() {
        return isActive() ? R.drawable.price_icon_active : R.drawable.price_icon_inactive;
    }

    @Override
    public boolean isActive() {
        // Active is judged against 0 to 1000, not against the constructed defaults, so a filter
        // built with other bounds stays active after reset.
        return from != 0 || to != 1000;
    }

    @Override
    public void reset() {
        // Goes through the setters, so a subclass overriding setFrom or setTo also sees the reset.
        setFrom(defaultFrom);
        setTo(defaultTo);
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getFrom() {
        return from;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public int getTo() {
        return to;
    }

}
