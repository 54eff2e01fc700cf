/*
 * Contract for each search filter: a label and summary from resources, request parameters while
 * active, a screen to edit it, a state icon, and a reset.
 */
package com.welvolin.goru.data.model.filter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import java.util.Map;

public interface Filter {

    String getName(Resources resources);

    Map<String, Object> getQueryMap();

    String getDisplayValue(Resources resources);

    Intent getIntent(Context context);

    int getImageResId();

    boolean isActive();

    void reset();

}
