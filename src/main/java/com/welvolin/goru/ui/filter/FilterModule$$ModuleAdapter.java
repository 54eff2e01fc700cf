/*
 * Registers FilterModule with Dagger 1. It only names four filter activities for members
 * injection, with no includes and no bindings, so their fields are filled from the graph it is
 * added to.
 */
package com.welvolin.goru.ui.filter;

import dagger.internal.ModuleAdapter;

public final class FilterModule$$ModuleAdapter extends ModuleAdapter<FilterModule> {
    private static final String[] INJECTS = { "members/com.welvolin.goru.ui.filter.dine.price.PriceFilterActivity", "members/com.welvolin.goru.ui.filter.stay.pricerange.PriceRangeFilterActivity", "members/com.welvolin.goru.ui.filter.tour.pricerange.PriceRangeFilterActivity", "members/com.welvolin.goru.ui.filter.stay.reviewscore.ReviewScoreFilterActivity" };
    private static final Class<?>[] STATIC_INJECTIONS = {  };
    private static final Class<?>[] INCLUDES = {  };

    public FilterModule$$ModuleAdapter() {
        // The flags are, in order: not overriding, incomplete, library.
        super(FilterModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public FilterModule newModule() {
        return new FilterModule();
    }
}
