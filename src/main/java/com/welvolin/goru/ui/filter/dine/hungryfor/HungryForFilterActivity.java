/*
 * Cuisine filter screen. onCreate asks the presenter to load, and the presenter hands back a
 * HungryForFilter through showFilter, which redraws one check box per cuisine. applyFilter then
 * copies the boxes back into those same cuisine objects by position.
 */
package com.welvolin.goru.ui.filter.dine.hungryfor;

import android.os.Bundle;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.Cuisine;
import com.welvolin.goru.data.model.filter.HungryForFilter;
import com.welvolin.goru.ui.filter.BaseCheckListFilterActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Dine cuisine filter: the cuisines come from the API, each with a check box.
 */
public class HungryForFilterActivity extends BaseCheckListFilterActivity implements HungryForFilterView {

    @Inject
    HungryForFilterPresenter hungryForFilterPresenter;

    private HungryForFilter hungryForFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_list_filter);
        // The content view must be bound first, because the result is drawn into optionsLayout.
        hungryForFilterPresenter.loadFilters();
    }

    @Override
    public void showFilter(HungryForFilter filter) {
        hungryForFilter = filter;
        // Clearing keeps box i matched to cuisine i when a reset shows the filter again.
        clearOptions();
        for (Cuisine cuisine : filter.getCuisines()) {
            addOption(cuisine.getName(), cuisine.isSelected());
        }
    }

    @Override
    protected void resetFilter() {
        hungryForFilterPresenter.resetFilter();
    }

    @Override
    protected void applyFilter() {
        // An apply before any filter has arrived leaves everything unchanged.
        if (hungryForFilter == null) {
            return;
        }
        List<Cuisine> cuisines = hungryForFilter.getCuisines();
        for (int i = 0; i < cuisines.size(); i++) {
            // Cuisines beyond the drawn boxes are stored as unselected.
            cuisines.get(i).setSelected(isOptionChecked(i));
        }
    }

    @Override
    protected String getScreenName() {
        return "Dine Hungry For Filter";
    }

    @Override
    public List<Object> getModules() {
        // Passes this activity so that the module provides it as the presenter's view.
        return Arrays.<Object>asList(new HungryForFilterModule(this));
    }
}
