package com.welvolin.goru.ui.filter;

import com.welvolin.goru.ui.base.ActivityModule;
import com.welvolin.goru.ui.filter.dine.price.PriceFilterActivity;
import com.welvolin.goru.ui.filter.stay.reviewscore.ReviewScoreFilterActivity;

import dagger.Module;

/**
 * Graph of the filter screens that only edit a shared filter list of ApplicationModule.
 */
@Module(injects = {
        PriceFilterActivity.class,
        com.welvolin.goru.ui.filter.stay.pricerange.PriceRangeFilterActivity.class,
        com.welvolin.goru.ui.filter.tour.pricerange.PriceRangeFilterActivity.class,
        ReviewScoreFilterActivity.class
},
        addsTo = ActivityModule.class,
        complete = false,
        library = true)
public class FilterModule {
}
