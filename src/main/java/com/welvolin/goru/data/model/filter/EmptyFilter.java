/*
 * Acts as a filter that never filters: it is always inactive, adds no query parameters, shows
 * empty text, and its reset does nothing.
 */
package com.welvolin.goru.data.model.filter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;

public class EmptyFilter implements Filter {

    @Override
    public String getName(Resources resources) {
        return "";
    }

    @Override
    public Map<String, Object> getQueryMap() {
        return new HashMap<>();
    }

    @Override
    public String getDisplayValue(Resources resources) {
        return "";
    }

    @Override
    public Intent getIntent(Context context) {
        // No editing screen exists for it, so callers must cope with a null Intent here.
        return null;
    }

    @Override
    public int getImageResId() {
        // Zero is not a valid Android resource id, so there is no icon to load.
        return 0;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void reset() {

    }
}
