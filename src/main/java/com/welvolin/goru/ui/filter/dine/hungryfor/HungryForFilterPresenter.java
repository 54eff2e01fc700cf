package com.welvolin.goru.ui.filter.dine.hungryfor;

import com.welvolin.goru.ui.filter.FilterPresenter;

/**
 * Adds only the first load; reset comes from FilterPresenter.
 */
public interface HungryForFilterPresenter extends FilterPresenter {
    /**
     * Fills the dine cuisine filter from the API and shows it on the view.
     */
    void loadFilters();
}
