/*
 * Sort option labelled from the name string resource, ordering by the name key and switching to
 * the active icon once a direction is set.
 */
package com.welvolin.goru.data.model.sortby;

import android.content.res.Resources;

import com.welvolin.goru.R;

public class NameSort extends Sort {
    @Override
    public String getName(Resources resources) {
        return resources.getString(R.string.name);
    }

    @Override
    public String getQueryKey() {
        return "name";
    }

    @Override
    public int getImageResId() {
        return isActive() ? R.drawable.name_icon_active : R.drawable.name_icon_inactive;
    }
}
