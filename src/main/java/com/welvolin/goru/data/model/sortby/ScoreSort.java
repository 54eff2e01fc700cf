/*
 * Sort option labelled score with the reviews icons, yet it sends the same user_rating key as the
 * rating sort.
 */
package com.welvolin.goru.data.model.sortby;

import android.content.res.Resources;

import com.welvolin.goru.R;

public class ScoreSort extends Sort {
    @Override
    public String getName(Resources resources) {
        return resources.getString(R.string.score);
    }

    @Override
    public String getQueryKey() {
        return "user_rating";
    }

    @Override
    public int getImageResId() {
        return isActive() ? R.drawable.reviews_icon_active : R.drawable.reviews_icon_inactive;
    }
}
