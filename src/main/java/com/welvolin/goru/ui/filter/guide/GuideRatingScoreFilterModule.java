/*
 * Gives a Dagger 1 graph the rating-score filter view passed in at construction and binds the
 * presenter interface to GuideRatingScoreFilterPresenterImpl.
 */
package com.welvolin.goru.ui.filter.guide;

import com.welvolin.goru.ui.filter.stay.ratingscore.RatingScoreFilterActivity;
import com.welvolin.goru.ui.filter.stay.ratingscore.RatingScoreFilterPresenter;
import com.welvolin.goru.ui.filter.stay.ratingscore.RatingScoreFilterView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(injects = RatingScoreFilterActivity.class, complete = false, library = true)
public class GuideRatingScoreFilterModule {

    private RatingScoreFilterView ratingScoreFilterView;

    public GuideRatingScoreFilterModule(RatingScoreFilterView ratingScoreFilterView) {
        this.ratingScoreFilterView = ratingScoreFilterView;
    }

    @Provides @Singleton RatingScoreFilterView provideRatingScoreFilterView() {
        return ratingScoreFilterView;
    }

    @Provides @Singleton RatingScoreFilterPresenter provideRatingScoreFilterPresenter(GuideRatingScoreFilterPresenterImpl ratingScoreFilterPresenter) {
        return ratingScoreFilterPresenter;
    }
}
