/*
 * Sort option for price, ordering by the price key; the tour price variants inherit its label and
 * active/inactive icons.
 */
package com.welvolin.goru.data.model.sortby;

import android.content.res.Resources;

import com.welvolin.goru.R;

public class PriceSort extends Sort {
    @Override
    public String getName(Resources resources) {
        return resources.getString(R.string.price);
    }

    @Override
    public String getQueryKey() {
        return "price";
    }

    @Override
    public int getImageResId() {
        return isActive() ? R.drawable.price_icon_active : R.drawable.price_icon_inactive;
    }
}
