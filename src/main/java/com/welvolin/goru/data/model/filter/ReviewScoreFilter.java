/*
 * Filters by a minimum review score held as one double. Above 6 it is active and is sent as a
 * single number under its key. At 6 or below the request leaves it out. getDisplayValueResId maps
 * score bands to labels for the summary. getSliderValue converts the score to tenths. Both read
 * the same field that setReviewScore and reset change.
 */
package com.welvolin.goru.data.model.filter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.welvolin.goru.R;
import com.welvolin.goru.ui.filter.stay.reviewscore.ReviewScoreFilterActivity;

import java.util.HashMap;
import java.util.Map;

public class ReviewScoreFilter implements Filter {

    private static final String QUERY_KEY = "user_rating";

    private double reviewScore;
    private double defaultReviewScore;

    public ReviewScoreFilter(double reviewScore) {
        this.reviewScore = reviewScore;
        defaultReviewScore = reviewScore;
    }

    @Override
    public String getName(Resources resources) {
        return resources.getString(R.string.review_score);
    }

    @Override
    public Map<String, Object> getQueryMap() {
        Map<String, Object> queryMap = new HashMap<>();

        if (!isActive()) {
            return queryMap;
        }

        // Sent as a Double, not a string.
        queryMap.put(QUERY_KEY, reviewScore);
        return queryMap;
    }

    @Override
    public String getDisplayValue(Resources resources) {
        return resources.getString(getDisplayValueResId());
    }

    @Override
    public Intent getIntent(Context context) {
        return new Intent(context, ReviewScoreFilterActivity.class);
    }

    @Override
    public int getImageResId() {
        return isActive() ? R.drawable.reviews_icon_active : R.drawable.reviews_icon_inactive;
    }

    @Override
    public boolean isActive() {
        // The test is strictly greater, so 6.0 is inactive even though getDisplayValueResId puts
        // it in the pleasant band.
        return reviewScore > 6;
    }

    @Override
    public void reset() {
        setReviewScore(defaultReviewScore);
    }

    public double getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(double reviewScore) {
        this.reviewScore = reviewScore;
    }

    /**
     * Half-open bands checked from low to high: 7.5 gives good, 9 or more gives superb, and
     * anything under 6 falls to average.
     */
    public int getDisplayValueResId() {
        return (reviewScore >= 6 && reviewScore < 7) ? R.string.pleasant :
                (reviewScore >= 7 && reviewScore < 8) ? R.string.good :
                (reviewScore >= 8 && reviewScore < 9) ? R.string.fantastic :
                reviewScore >= 9 ? R.string.superb :
                R.string.average;
    }

    public int getSliderValue() {
        // Scales to tenths and rounds half up: 7.25 becomes 72.5 as a float, which rounds to 73.
        return Math.round((float)reviewScore * 10);
    }

}
