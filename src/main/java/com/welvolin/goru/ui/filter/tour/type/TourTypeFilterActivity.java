/*
 * Check list screen for tour types. onCreate asks the injected presenter to load, and the
 * presenter answers through showFilter, which keeps the filter and rebuilds one option per tour
 * type in list order. Reset is handed to the presenter. Apply writes each option's check state
 * back onto the tour type at the same index.
 */
package com.welvolin.goru.ui.filter.tour.type;

import android.os.Bundle;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.filter.TourType;
import com.welvolin.goru.data.model.filter.TourTypeFilter;
import com.welvolin.goru.ui.filter.BaseCheckListFilterActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Tour type filter: the tour types come from the API, each with a check box.
 */
public class TourTypeFilterActivity extends BaseCheckListFilterActivity implements TourTypeFilterView {

    @Inject
    TourTypeFilterPresenter tourTypeFilterPresenter;

    private TourTypeFilter tourTypeFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list_filter);
        tourTypeFilterPresenter.loadFilters();
    }

    @Override
    public void showFilter(TourTypeFilter filter) {
        tourTypeFilter = filter;
        // Clearing first keeps repeated showFilter calls from appending a second set of options.
        clearOptions();
        for (TourType tourType : filter.getTourTypes()) {
            addOption(tourType.getTypeName(), tourType.isSelected());
        }
    }

    @Override
    protected void resetFilter() {
        tourTypeFilterPresenter.resetFilter();
    }

    @Override
    protected void applyFilter() {
        // Until the presenter has delivered a filter there is nothing to write to, so apply does
        // nothing.
        if (tourTypeFilter == null) {
            return;
        }
        List<TourType> tourTypes = tourTypeFilter.getTourTypes();
        // Option i matches tour type i because showFilter added the options in the same list
        // order.
        for (int i = 0; i < tourTypes.size(); i++) {
            tourTypes.get(i).setSelected(isOptionChecked(i));
        }
    }

    @Override
    protected String getScreenName() {
        return "Tour Type Filter";
    }

    @Override
    public List<Object> getModules() {
        return Arrays.<Object>asList(new TourTypeFilterModule(this));
    }
}
