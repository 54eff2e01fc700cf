package com.welvolin.goru.ui.filter.stay.ratingscore;

import com.welvolin.goru.data.model.filter.RatingScore;
import com.welvolin.goru.ui.base.GoruView;

import java.util.List;

/**
 * Receives the rating scores (shared objects of the filter) after loading or reset.
 */
public interface RatingScoreFilterView extends GoruView {

    /**
     * Each call replaces all rows, because the activity clears them first.
     */
    void show(List<RatingScore> ratingScores);
}
