/*
 * Stay version of the price range screen: it supplies the first PriceRangeFilter of the injected
 * hotel filter list.
 */
package com.welvolin.goru.ui.filter.stay.pricerange;

import com.welvolin.goru.common.annotation.ForHotel;
import com.welvolin.goru.data.model.filter.Filter;
import com.welvolin.goru.data.model.filter.PriceRangeFilter;
import com.welvolin.goru.ui.filter.BasePriceRangeFilterActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Price range filter of the Stay section.
 */
public class PriceRangeFilterActivity extends BasePriceRangeFilterActivity {

    @Inject
    @ForHotel
    List<Filter> filters;

    @Override
    protected PriceRangeFilter getPriceRangeFilter() {
        // The first match wins. With no match this returns null, and the base class requires a
        // filter.
        for (Filter filter : filters) {
            if (filter instanceof PriceRangeFilter) {
                return (PriceRangeFilter) filter;
            }
        }
        return null;
    }

    @Override
    protected String getScreenName() {
        return "Stay Price Range Filter";
    }
}
