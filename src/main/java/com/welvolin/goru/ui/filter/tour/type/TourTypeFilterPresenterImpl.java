/*
 * Shows the tour type filters from the injected list. Loading fills any filter that has no tour
 * types with a list from the interactor, and resetting resets each filter and shows it again.
 */
package com.welvolin.goru.ui.filter.tour.type;

import com.welvolin.goru.common.annotation.ForTour;
import com.welvolin.goru.data.model.filter.Filter;
import com.welvolin.goru.data.model.filter.TourTypeFilter;
import com.welvolin.goru.interactor.mashup.TourTypeListInteractor;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TourTypeFilterPresenterImpl implements TourTypeFilterPresenter {

  @Inject @ForTour List<Filter> filters;
  @Inject TourTypeFilterView filterView;
  @Inject TourTypeListInteractor tourTypeListInteractor;

  @Override public void loadFilters() {
    // zipWith pairs the nth TourTypeFilter with the nth tour type list and stops at the shorter
    // side, so with two such filters and one emitted list only the first filter is shown.
    Observable.from(filters)
        .filter(filter -> filter instanceof TourTypeFilter)
        .cast(TourTypeFilter.class)
        .zipWith(tourTypeListInteractor.getTourTypeList(),
            (TourTypeFilter tourTypeFilter, List tourTypes) -> {
              // Only fill in the tour types when the filter has none yet
              if(tourTypeFilter.getTourTypes() == null || tourTypeFilter.getTourTypes().size() == 0) {
                tourTypeFilter.setTourTypes(tourTypes);
              }
              return tourTypeFilter;
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(tourTypeFilter -> filterView.showFilter(tourTypeFilter),
            throwable -> filterView.showMessage(throwable.getMessage()));
  }

  @Override public void resetFilter() {
    // Runs wholly on the calling thread, unlike loadFilters, and needs no interactor.
    Observable.from(filters)
        .filter(filter -> filter instanceof TourTypeFilter)
        .cast(TourTypeFilter.class)
        .doOnNext(tourTypeFilter -> tourTypeFilter.reset())
        .subscribe(tourTypeFilter -> filterView.showFilter(tourTypeFilter));
  }
}
