/*
 * Presenter for the hotel rating score filter. Both calls stream the injected hotel filter list,
 * keep only RatingScoreFilter entries and pass each one's rating scores to the injected view.
 * resetFilter changes those filter objects in place, so the list itself holds the reset values
 * afterwards.
 */
package com.welvolin.goru.ui.filter.stay.ratingscore;

import com.welvolin.goru.common.annotation.ForHotel;
import com.welvolin.goru.data.model.filter.Filter;
import com.welvolin.goru.data.model.filter.RatingScoreFilter;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class StayRatingScoreFilterPresenterImpl implements RatingScoreFilterPresenter {

    @Inject @ForHotel List<Filter> hotelFilters;
    @Inject RatingScoreFilterView ratingScoreFilterView;

    /**
     * Shows every rating score filter in the hotel list; with none, the view is never called.
     */
    @Override public void loadRatingScoreFilter() {
        Observable.from(hotelFilters)
                .filter(filter -> filter instanceof RatingScoreFilter)
                .cast(RatingScoreFilter.class)
                .subscribe(filter -> ratingScoreFilterView.show(filter.getRatingScores()));
    }

    @Override public void resetFilter() {
        // doOnNext runs reset before the subscriber sees each filter, so the view receives the
        // scores as they are after the reset.
        Observable.from(hotelFilters)
                .filter(filter -> filter instanceof RatingScoreFilter)
                .cast(RatingScoreFilter.class)
                .doOnNext(ratingScoreFilter -> ratingScoreFilter.reset())
                .subscribe(filter -> ratingScoreFilterView.show(filter.getRatingScores()));
    }

}
