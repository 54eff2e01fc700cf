/*
 * Shows the rating scores from the guide filter list on the view, either as they stand or after
 * resetting them. Both methods scan the injected list synchronously and act on each
 * RatingScoreFilter they find.
 */
package com.welvolin.goru.ui.filter.guide;

import com.welvolin.goru.common.annotation.ForGuide;
import com.welvolin.goru.data.model.filter.Filter;
import com.welvolin.goru.data.model.filter.RatingScoreFilter;
import com.welvolin.goru.ui.filter.stay.ratingscore.RatingScoreFilterPresenter;
import com.welvolin.goru.ui.filter.stay.ratingscore.RatingScoreFilterView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GuideRatingScoreFilterPresenterImpl implements RatingScoreFilterPresenter {

    @Inject @ForGuide List<Filter> guideFilters;
    @Inject RatingScoreFilterView ratingScoreFilterView;

    @Override public void loadRatingScoreFilter() {
        // If the list holds no RatingScoreFilter, the view is never updated; if it holds several,
        // show runs once for each match.
        Observable.from(guideFilters)
                .filter(filter -> filter instanceof RatingScoreFilter)
                .cast(RatingScoreFilter.class)
                .subscribe(filter -> ratingScoreFilterView.show(filter.getRatingScores()));
    }

    @Override public void resetFilter() {
        Observable.from(guideFilters)
                .filter(filter -> filter instanceof RatingScoreFilter)
                .cast(RatingScoreFilter.class)
                .doOnNext(ratingScoreFilter -> ratingScoreFilter.reset())
                .subscribe(filter -> ratingScoreFilterView.show(filter.getRatingScores()));
    }

}
