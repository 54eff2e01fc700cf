/*
 * Keeps the parent's bounds, query, active rule and reset; only getIntent differs, opening the
 * tour price-range screen instead of the stay one.
 */
package com.welvolin.goru.data.model.filter;

import android.content.Context;
import android.content.Intent;

import com.welvolin.goru.ui.filter.tour.pricerange.PriceRangeFilterActivity;

public class TourPriceRangeFilter extends PriceRangeFilter {

    public TourPriceRangeFilter(int from, int to) {
        super(from, to);
    }

    @Override
    public Intent getIntent(Context context) {
        return new Intent(context, PriceRangeFilterActivity.class);
    }
}
