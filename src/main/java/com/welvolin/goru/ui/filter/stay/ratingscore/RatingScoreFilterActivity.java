/*
 * Rating check-list screen shared by two sections; the "type" extra picks the module, and with it
 * the presenter, in getModules. The presenter loads the scores and returns them through show,
 * which draws one box per score. applyFilter writes the boxes back into those same RatingScore
 * objects by position.
 */
package com.welvolin.goru.ui.filter.stay.ratingscore;

import android.os.Bundle;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.filter.RatingScore;
import com.welvolin.goru.ui.filter.BaseCheckListFilterActivity;
import com.welvolin.goru.ui.filter.guide.GuideRatingScoreFilterModule;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Star rating filter of the stay ("hotel") or go-local ("guide") section, chosen by the extra
 * "type"; each score has a check box, 0 meaning not rated.
 */
public class RatingScoreFilterActivity extends BaseCheckListFilterActivity implements RatingScoreFilterView {

    public static final String TYPE_KEY = "type";

    @Inject
    RatingScoreFilterPresenter ratingScoreFilterPresenter;

    private List<RatingScore> ratingScores;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list_filter);
        ratingScoreFilterPresenter.loadRatingScoreFilter();
    }

    private boolean isGuide() {
        // Only the exact value "guide" selects the guide section; a missing extra or any other
        // value means stay.
        return "guide".equals(getIntent().getStringExtra(TYPE_KEY));
    }

    @Override
    public void show(List<RatingScore> ratingScores) {
        this.ratingScores = ratingScores;
        clearOptions();
        for (RatingScore ratingScore : ratingScores) {
            // Score 0 shows the not-rated text. Score 3 picks the plural form for quantity 3 and
            // fills in 3.
            String label = ratingScore.getScore() == 0 ? getString(R.string.not_rated)
                    : getResources().getQuantityString(R.plurals.star_rating_format, ratingScore.getScore(), ratingScore.getScore());
            addOption(label, ratingScore.isSelected());
        }
    }

    @Override
    protected void resetFilter() {
        ratingScoreFilterPresenter.resetFilter();
    }

    @Override
    protected void applyFilter() {
        // An apply before any scores have arrived changes nothing.
        if (ratingScores == null) {
            return;
        }
        // Scores beyond the drawn boxes are stored as unselected.
        for (int i = 0; i < ratingScores.size(); i++) {
            ratingScores.get(i).setSelected(isOptionChecked(i));
        }
    }

    @Override
    protected String getScreenName() {
        return isGuide() ? "Go Local Rating Filter" : "Stay Rating Filter";
    }

    @Override
    public List<Object> getModules() {
        // Uses the same check as getScreenName, so the screen name and the bound presenter always
        // agree.
        if (isGuide()) {
            return Arrays.<Object>asList(new GuideRatingScoreFilterModule(this));
        }
        return Arrays.<Object>asList(new StayRatingScoreFilterModule(this));
    }
}
