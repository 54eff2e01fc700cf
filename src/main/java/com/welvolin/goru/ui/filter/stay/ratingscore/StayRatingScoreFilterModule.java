package com.welvolin.goru.ui.filter.stay.ratingscore;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * complete = false lets the graph resolve the hotel filter list and other bindings from other
 * modules; library = true keeps unused bindings from failing validation.
 */
@Module(injects = RatingScoreFilterActivity.class, complete = false, library = true)
public class StayRatingScoreFilterModule {

    /**
     * Held for the module's lifetime, so the graph built from this module keeps a reference to the
     * activity passed in.
     */
    private RatingScoreFilterView ratingScoreFilterView;

    public StayRatingScoreFilterModule(RatingScoreFilterView ratingScoreFilterView) {
        this.ratingScoreFilterView = ratingScoreFilterView;
    }

    @Provides @Singleton RatingScoreFilterView provideRatingScoreFilterView() {
        return ratingScoreFilterView;
    }

    /**
     * Binds the shared presenter interface to the stay implementation, so the activity gets hotel
     * filters instead of guide filters.
     */
    @Provides @Singleton RatingScoreFilterPresenter provideRatingScoreFilterPresenter(StayRatingScoreFilterPresenterImpl ratingScoreFilterPresenter) {
        return ratingScoreFilterPresenter;
    }
}
