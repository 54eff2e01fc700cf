package com.welvolin.goru.ui.filter.stay.ratingscore;

import com.welvolin.goru.ui.filter.FilterPresenter;

/**
 * Adds the first load to the reset inherited from FilterPresenter.
 */
public interface RatingScoreFilterPresenter extends FilterPresenter {
    /**
     * Shows the rating scores of the section's rating filter.
     */
    void loadRatingScoreFilter();
}
