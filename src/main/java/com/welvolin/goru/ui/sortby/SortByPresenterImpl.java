/*
 * Drives the sort screen for one listing type, keyed by the strings "hotel", "dine", "golocal",
 * "tour" and "citytour". onCreate saves a snapshot of the merged query map of that type's sorts.
 * loadSorts shows the matching list, sets the title and remembers the list in currentSorts.
 * onShowResults merges the current list's query maps again and compares them with the snapshot. If
 * they are equal the view just finishes; otherwise it returns an OK result. The snapshot is a
 * separate map, while currentSorts is the same injected list, so later changes to the Sort objects
 * show up only in the current map.
 */
package com.welvolin.goru.ui.sortby;

import com.welvolin.goru.R;
import com.welvolin.goru.common.annotation.ForCityTour;
import com.welvolin.goru.common.annotation.ForDine;
import com.welvolin.goru.common.annotation.ForGuide;
import com.welvolin.goru.common.annotation.ForHotel;
import com.welvolin.goru.common.annotation.ForTour;
import com.welvolin.goru.data.model.sortby.Sort;

import hugo.weaving.DebugLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SortByPresenterImpl implements SortByPresenter {

    @Inject SortByView sortByView;
    @ForHotel @Inject List<Sort> hotelSorts;
    @ForDine @Inject List<Sort> dineSorts;
    @ForGuide @Inject List<Sort> guideSorts;
    @ForTour @Inject List<Sort> tourSorts;
    @ForCityTour @Inject List<Sort> cityTourSorts;

    /**
     * Snapshot taken by onCreate; it stays null until onCreate gets a known type.
     */
    Map<String, Object> queryMap;
    List<Sort> currentSorts;

    @DebugLog
    @Override
    public void loadSorts(String type) {
        // A switch on a String throws NullPointerException for null. An unknown type changes
        // neither the view nor currentSorts.
        switch (type) {
            case "hotel":
                sortByView.showSorts(hotelSorts);
                sortByView.setTitle(R.string.advanced_filters);
                currentSorts = hotelSorts;
                break;
            case "dine":
                sortByView.showSorts(dineSorts);
                sortByView.setTitle(R.string.advanced_filters);
                currentSorts = dineSorts;
                break;
            case "golocal":
                sortByView.showSorts(guideSorts);
                sortByView.setTitle(R.string.advanced_filters);
                currentSorts = guideSorts;
                break;
            case "tour":
                sortByView.showSorts(tourSorts);
                sortByView.setTitle(R.string.advanced_filters);
                currentSorts = tourSorts;
                break;
            case "citytour":
                sortByView.showSorts(cityTourSorts);
                sortByView.setTitle(R.string.advanced_filters);
                currentSorts = cityTourSorts;
                break;
        }
    }

    /**
     * Keys are merged with putAll, so when two sorts give the same key, the later sort in the list
     * wins.
     */
    private void saveCurrentSort(List<Sort> sorts) {
        queryMap = new HashMap<>();
        for (Sort sort : sorts) {
            queryMap.putAll(sort.getQueryMap());
        }
    }

    @Override
    public void onShowResults() {
        Map<String, Object> currentQueryMap = new HashMap<>();
        for (Sort sort : currentSorts) {
            currentQueryMap.putAll(sort.getQueryMap());
        }
        // Map equality compares keys and values, so a sort whose values were changed and then
        // changed back still counts as unchanged.
        if(queryMap.equals(currentQueryMap)){
            sortByView.finish();
        } else {
            sortByView.returnOkResult();
        }
    }

    @DebugLog
    @Override
    public void onCreate(String type) {
        // The constant is on the left of equals, so a null type matches no branch and no snapshot
        // is taken.
        if ("hotel".equals(type)) {
            saveCurrentSort(hotelSorts);
        } else if ("dine".equals(type)) {
            saveCurrentSort(dineSorts);
        } else if ("golocal".equals(type)) {
            saveCurrentSort(guideSorts);
        } else if ("tour".equals(type)) {
            saveCurrentSort(tourSorts);
        } else if ("citytour".equals(type)) {
            saveCurrentSort(cityTourSorts);
        }
    }
}
