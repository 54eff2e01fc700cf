/*
 * Sort option for rating, ordering by user_rating; subclasses change only the key and keep this
 * label and icon pair.
 */
package com.welvolin.goru.data.model.sortby;

import android.content.res.Resources;

import com.welvolin.goru.R;

public class RatingSort extends Sort {

    @Override
    public String getName(Resources resources) {
        return resources.getString(R.string.rating);
    }

    @Override
    public String getQueryKey() {
        return "user_rating";
    }

    @Override
    public int getImageResId() {
        return isActive() ? R.drawable.rating_icon_active : R.drawable.rating_icon_inactive;
    }
}
