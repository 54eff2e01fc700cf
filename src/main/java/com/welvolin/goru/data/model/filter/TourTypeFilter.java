/*
 * Turns selected tour types into a search filter. The selection is stored on each TourType in a
 * list shared with the caller through getTourTypes and setTourTypes. Every method rebuilds the
 * selected subset from that list, so the query, summary, icon and active state follow the current
 * flags. Ids come from getTypeId and labels from getTypeName. Unlike the cuisine and rating keys,
 * this query key has no [] suffix.
 */
package com.welvolin.goru.data.model.filter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.welvolin.goru.R;
import com.welvolin.goru.common.util.QueryMapUtil;
import com.welvolin.goru.ui.filter.tour.type.TourTypeFilterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TourTypeFilter implements Filter {

    private static final String QUERY_KEY = "type_name";

    /**
     * Starts empty; setTourTypes may replace it, and this list is the only state.
     */
    private List<TourType> types;

    public TourTypeFilter() {
        types = new ArrayList<>();
    }

    @Override
    public String getName(Resources resources) {
        return resources.getString(R.string.type);
    }

    @Override
    public Map<String, Object> getQueryMap() {
        Map<String, Object> queryMap = new HashMap<>();

        // With nothing selected the request gets no type key at all.
        if (!isActive()) {
            return queryMap;
        }

        List<TourType> selectedTourTypes = getSelectedTourType();
        List<String> cuisineIds = new ArrayList<>(selectedTourTypes.size());

        for (TourType cuisine : selectedTourTypes) {
            cuisineIds.add(String.valueOf(cuisine.getTypeId()));
        }

        // Each selected type adds its id as a string; ids 2 and 5 give ["2", "5"] under QUERY_KEY.
        Map<String, Object> queryCusineMap = QueryMapUtil.getPathMap(QUERY_KEY, cuisineIds);
        return queryCusineMap;
    }


    /**
     * Rebuilt on every call, keeping list order for both the query and the summary.
     */
    private List<TourType> getSelectedTourType() {
        List<TourType> selectedTourTypes = new ArrayList<>();

        for (TourType tourType : types) {
            if (tourType.isSelected()) {
                selectedTourTypes.add(tourType);
            }
        }

        return selectedTourTypes;
    }

    @Override
    public String getDisplayValue(Resources resources) {
        StringBuilder stringBuilder = new StringBuilder();
        List<TourType> selectedTourTypes = getSelectedTourType();

        for (int i = 0; i < selectedTourTypes.size(); i++) {
            TourType cuisine = selectedTourTypes.get(i);
            stringBuilder.append(cuisine.getTypeName());

            // The separator goes only between names: two picks A and B give "A, B", and no picks
            // give an empty string.
            if (i < selectedTourTypes.size() - 1) {
                stringBuilder.append(", ");
            }
        }

        return stringBuilder.toString();
    }

    @Override
    public Intent getIntent(Context context) {
        return new Intent(context, TourTypeFilterActivity.class);
    }

    @Override
    public int getImageResId() {
        return isActive() ? R.drawable.ic_type_active : R.drawable.ic_type_inactive;
    }

    @Override
    public boolean isActive() {
        return getSelectedTourType().size() > 0;
    }

    @Override
    public void reset() {
        // Clears only the selected items; the list and its order stay unchanged.
        for (TourType type : getSelectedTourType()) {
            type.setSelected(false);
        }
    }

    /**
     * Returns the live list, not a copy, so edits through it change this filter.
     */
    public List<TourType> getTourTypes() {
        return types;
    }

    /**
     * Stored by reference and must not be null, since every method here iterates it.
     */
    public void setTourTypes(List<TourType> tourTypes) {
        this.types = tourTypes;
    }
}
