/*
 * Filters over a caller-supplied list of rating scores, each carrying its own selected flag. The
 * query sends the selected scores as strings under an array-style key. The summary lists the same
 * scores and shows a score of 0 as the not-rated label. The type string from the constructor is
 * only passed to the editing screen as an Intent extra. reset clears every flag in the shared
 * list.
 */
package com.welvolin.goru.data.model.filter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.welvolin.goru.R;
import com.welvolin.goru.common.util.QueryMapUtil;
import com.welvolin.goru.ui.filter.stay.ratingscore.RatingScoreFilterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class RatingScoreFilter implements Filter {

    private static final String QUERY_KEY = "hotel_star[]";

    private List<RatingScore> ratingScores;
    private String type;

    public RatingScoreFilter(String type, List<RatingScore> ratingScores) {
        // This empty list is replaced at once by the argument, so the filter works on the caller's
        // own list, which must not be null.
        this.ratingScores = new ArrayList<>();
        this.ratingScores = ratingScores;
        this.type = type;
    }

    @Override
    public String getName(Resources resources) {
        return resources.getString(R.string.rating_hotel);
    }

    @Override
    public Map<String, Object> getQueryMap() {
        Map<String, Object> queryMap = new HashMap<>();

        if (!isActive()) {
            return queryMap;
        }

        List<String> scores = new ArrayList<>();

        for(RatingScore ratingScore : ratingScores) {
            if (ratingScore.isSelected()) {
                // Selected scores keep list order; selecting scores 3 and 5 gives ["3", "5"].
                scores.add(String.valueOf(ratingScore.getScore()));
            }
        }

        Map<String, Object> queryRatingMap = QueryMapUtil.getPathMap(QUERY_KEY, scores);
        return queryRatingMap;
    }

    @Override
    public String getDisplayValue(Resources resources) {
        StringBuilder stringBuilder = new StringBuilder();

        // With no scheduler, Observable.from over a list emits on the calling thread, so the
        // builder is filled before the method returns.
        Observable.from(ratingScores)
            .filter(ratingScore -> ratingScore.isSelected())
            .map(ratingScore -> ratingScore.getScore())
            .toList()
            .subscribe(integers -> {
                for(int i = 0; i < integers.size(); i++) {
                    // A zero score is shown as the not-rated text; selected scores 0 and 4 give
                    // that text, then ", 4".
                    if (integers.get(i) == 0) {
                        stringBuilder.append(resources.getString(R.string.not_rated));
                    } else {
                        stringBuilder.append(integers.get(i));
                    }
                    if (i < integers.size() - 1) {
                        stringBuilder.append(", ");
                    }
                }
            });

        return stringBuilder.toString();
    }

    @Override
    public Intent getIntent(Context context) {
        Intent intent = new Intent(context, RatingScoreFilterActivity.class);
        // The screen receives the constructor's type under the "type" key.
        intent.putExtra("type", type);

        return intent;
    }

    @Override
    public int getImageResId() {
        return isActive() ? R.drawable.rating_icon_active : R.drawable.rating_icon_inactive;
    }

    @Override
    public boolean isActive() {
        // Stops at the first selected score; an empty list is inactive.
        for(RatingScore ratingScore : ratingScores) {
            if (ratingScore.isSelected()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void reset() {
        for (RatingScore ratingScore : ratingScores) {
            ratingScore.setSelected(false);
        }
    }

    /**
     * Returns the live list, so toggling an item changes the query and summary.
     */
    public List<RatingScore> getRatingScores() {
        return ratingScores;
    }

}
