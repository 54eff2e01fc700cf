/*
 * Base for the sort options: each subclass supplies a label, a server key and an icon, and this
 * class holds the direction. NONE, the starting value, marks the option inactive, which selects
 * the inactive icon and leaves the query map empty. ASC or DESC adds order_by and order_type
 * entries.
 */
package com.welvolin.goru.data.model.sortby;

import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;

public abstract class Sort {
    public static final int ASC = 0;
    public static final int DESC = 1;
    public static final int NONE = 2;

    private int sortDirection;

    public Sort() {
        this.sortDirection = NONE;
    }

    public abstract String getName(Resources resources);

    public abstract String getQueryKey();

    public abstract int getImageResId();

    public int getSortDirection() {
        return sortDirection;
    }

    /**
     * No range check: any value other than NONE counts as active, and a value other than ASC or
     * DESC gives an empty order_type.
     */
    public void setSortDirection(int sortDirection) {
        this.sortDirection = sortDirection;
    }

    public boolean isActive() {
        return sortDirection != NONE;
    }

    public Map<String, Object> getQueryMap() {
        Map<String, Object> map = new HashMap<>();
        if (isActive()) {
            map.put("order_by", getQueryKey());
            map.put("order_type", toSortDirectionString());
        }

        return map;
    }

    private String toSortDirectionString() {
        return sortDirection == ASC ? "asc" : sortDirection == DESC ? "desc" : "";
    }
}
