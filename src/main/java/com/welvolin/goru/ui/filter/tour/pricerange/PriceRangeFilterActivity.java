/*
 * Gives the shared price range screen the tour price range filter, which it finds in the injected
 * tour filter list.
 */
package com.welvolin.goru.ui.filter.tour.pricerange;

import com.welvolin.goru.common.annotation.ForTour;
import com.welvolin.goru.data.model.filter.Filter;
import com.welvolin.goru.data.model.filter.PriceRangeFilter;
import com.welvolin.goru.data.model.filter.TourPriceRangeFilter;
import com.welvolin.goru.ui.filter.BasePriceRangeFilterActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Price range filter of the Tour section.
 */
public class PriceRangeFilterActivity extends BasePriceRangeFilterActivity {

    @Inject
    @ForTour
    List<Filter> filters;

    @Override
    protected PriceRangeFilter getPriceRangeFilter() {
        // Returns the first TourPriceRangeFilter in list order, or null when the list holds none.
        for (Filter filter : filters) {
            if (filter instanceof TourPriceRangeFilter) {
                return (PriceRangeFilter) filter;
            }
        }
        return null;
    }

    @Override
    protected String getScreenName() {
        return "Tour Price Range Filter";
    }
}
