/*
 * Screen that edits the hotel review score filter with a seek bar. onCreate takes the
 * ReviewScoreFilter from the injected hotel list, sizes the bar and shows the stored value.
 * Dragging the bar only updates the label. The filter changes only in applyFilter, which copies
 * the bar's value into it, or in resetFilter, which resets it and redraws the screen.
 */
package com.welvolin.goru.ui.filter.stay.reviewscore;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import com.welvolin.goru.R;
import com.welvolin.goru.common.annotation.ForHotel;
import com.welvolin.goru.data.model.filter.Filter;
import com.welvolin.goru.data.model.filter.ReviewScoreFilter;
import com.welvolin.goru.ui.filter.BaseFilterActivity;
import com.welvolin.goru.ui.filter.FilterModule;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Minimum hotel review score, edited in tenths from 6.0 to 10.0.
 */
public class ReviewScoreFilterActivity extends BaseFilterActivity {

    private static final int MIN_SLIDER_VALUE = 60;
    private static final int MAX_SLIDER_VALUE = 100;

    @Bind(R.id.seek_review_score)
    SeekBar reviewScoreSeekBar;
    @Bind(R.id.text_review_score)
    TextView reviewScoreTextView;

    @Inject
    @ForHotel
    List<Filter> hotelFilters;

    private ReviewScoreFilter reviewScoreFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_score_filter);

        // showFilter dereferences reviewScoreFilter, so the list must hold a ReviewScoreFilter. If
        // it holds several, the last one is kept.
        for (Filter filter : hotelFilters) {
            if (filter instanceof ReviewScoreFilter) {
                reviewScoreFilter = (ReviewScoreFilter) filter;
            }
        }

        // The bar runs from 0 to 40. Progress is offset by 60, so the ends map to 60 and 100,
        // which are 6.0 and 10.0 once divided by ten.
        reviewScoreSeekBar.setMax(MAX_SLIDER_VALUE - MIN_SLIDER_VALUE);
        reviewScoreSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so a progress change made in code updates the label as
                // well.
                showScore(toReviewScore(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        showFilter();
    }

    /**
     * Worked example: progress 25 gives (25 + 60) / 10.0 = 8.5.
     */
    private static double toReviewScore(int progress) {
        return (progress + MIN_SLIDER_VALUE) / 10.0;
    }

    private void showFilter() {
        // The filter's slider value is on the 60–100 scale, so subtracting 60 turns it into bar
        // progress; for example, 75 becomes 15.
        reviewScoreSeekBar.setProgress(reviewScoreFilter.getSliderValue() - MIN_SLIDER_VALUE);
        showScore(reviewScoreFilter.getReviewScore());
    }

    private void showScore(double reviewScore) {
        // A throwaway ReviewScoreFilter is built for the previewed score so the label text follows
        // the bar, not the stored filter.
        reviewScoreTextView.setText(getString(R.string.review_score_format, reviewScore,
                getString(new ReviewScoreFilter(reviewScore).getDisplayValueResId())));
    }

    @Override
    protected void resetFilter() {
        reviewScoreFilter.reset();
        showFilter();
    }

    @Override
    protected void applyFilter() {
        reviewScoreFilter.setReviewScore(toReviewScore(reviewScoreSeekBar.getProgress()));
    }

    @Override
    protected String getScreenName() {
        return "Stay Review Score Filter";
    }

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new FilterModule());
    }
}
