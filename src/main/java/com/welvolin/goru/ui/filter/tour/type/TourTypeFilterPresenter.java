/*
 * Presenter contract for the tour type filter screen, adding filter loading to FilterPresenter.
 */
package com.welvolin.goru.ui.filter.tour.type;

import com.welvolin.goru.ui.filter.FilterPresenter;

public interface TourTypeFilterPresenter extends FilterPresenter {
  void loadFilters();
}
