/*
 * Turns cuisine choices into a search filter. The selection is not stored here but on each Cuisine
 * in a list shared with the caller through getCuisines and setCuisines. Whoever flips those flags
 * changes what this filter reports. Each method rebuilds the selected subset from that list on
 * demand, so the query map, summary text, icon and active state all follow the current flags.
 */
package com.welvolin.goru.data.model.filter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.welvolin.goru.R;
import com.welvolin.goru.common.util.QueryMapUtil;
import com.welvolin.goru.data.model.Cuisine;
import com.welvolin.goru.ui.filter.dine.hungryfor.HungryForFilterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HungryForFilter implements Filter {

    private static final String QUERY_KEY = "filter_cuisine[]";

    /**
     * Starts empty and may be swapped by setCuisines; this list is the filter's only state.
     */
    private List<Cuisine> cuisines;

    public HungryForFilter() {
        cuisines = new ArrayList<>();
    }

    @Override
    public String getName(Resources resources) {
        return resources.getString(R.string.hungry_for);
    }

    @Override
    public Map<String, Object> getQueryMap() {
        Map<String, Object> queryMap = new HashMap<>();

        // With nothing selected an empty map is returned, so the request carries no cuisine key at
        // all.
        if (!isActive()) {
            return queryMap;
        }

        List<Cuisine> selectedCuisines = getSelectedCuisines();
        List<String> cuisineIds = new ArrayList<>(selectedCuisines.size());

        for (Cuisine cuisine : selectedCuisines) {
            cuisineIds.add(String.valueOf(cuisine.getId()));
        }

        // Ids go out as strings under the array-style key; for example, selected cuisines with ids
        // 3 and 7 give ["3", "7"].
        Map<String, Object> queryCusineMap = QueryMapUtil.getPathMap(QUERY_KEY, cuisineIds);
        return queryCusineMap;
    }


    /**
     * Rebuilt on every call in list order, so the query and summary follow the order of the
     * cuisine list.
     */
    private List<Cuisine> getSelectedCuisines() {
        List<Cuisine> selectedCusines = new ArrayList<>();

        for (Cuisine cuisine : cuisines) {
            if (cuisine.isSelected()) {
                selectedCusines.add(cuisine);
            }
        }

        return selectedCusines;
    }

    @Override
    public String getDisplayValue(Resources resources) {
        StringBuilder stringBuilder = new StringBuilder();
        List<Cuisine> selectedCuisines = getSelectedCuisines();

        for (int i = 0; i < selectedCuisines.size(); i++) {
            Cuisine cuisine = selectedCuisines.get(i);
            stringBuilder.append(cuisine.getName());

            // The separator goes only between names: picks A, B, C give "A, B, C", and no picks
            // give an empty string.
            if (i < selectedCuisines.size() - 1) {
                stringBuilder.append(", ");
            }
        }

        return stringBuilder.toString();
    }

    @Override
    public Intent getIntent(Context context) {
        return new Intent(context, HungryForFilterActivity.class);
    }

    @Override
    public int getImageResId() {
        return isActive() ? R.drawable.hungryfor_icon_active : R.drawable.hungryfor_icon_inactive;
    }

    @Override
    public boolean isActive() {
        return getSelectedCuisines().size() > 0;
    }

    @Override
    public void reset() {
        // Only selected items are touched; the list itself stays as it is.
        for (Cuisine cuisine : getSelectedCuisines()) {
            cuisine.setSelected(false);
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it change this filter.
     */
    public List<Cuisine> getCuisines() {
        return cuisines;
    }

    /**
     * Kept by reference and must not be null, since every method here walks it.
     */
    public void setCuisines(List<Cuisine> cuisines) {
        this.cuisines = cuisines;
    }
}
