/*
 * Creates TourTypeFilterPresenterImpl for the object graph by calling its no-argument constructor
 * and then assigning its three injected fields. attach must run first to resolve the bindings for
 * the @ForTour filter list, the view and the tour type interactor. getDependencies reports them as
 * members-injection dependencies, so the linker readies them before injectMembers reads them.
 */
package com.welvolin.goru.ui.filter.tour.type;

import com.welvolin.goru.data.model.filter.Filter;
import com.welvolin.goru.interactor.mashup.TourTypeListInteractor;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code Binding}s and {@code MembersInjector}s for TourTypeFilterPresenterImpl.
 */
public final class TourTypeFilterPresenterImpl$$InjectAdapter extends Binding<TourTypeFilterPresenterImpl> implements Provider<TourTypeFilterPresenterImpl>, MembersInjector<TourTypeFilterPresenterImpl> {
  private Binding<List<Filter>> filters;
  private Binding<TourTypeFilterView> filterView;
  private Binding<TourTypeListInteractor> tourTypeListInteractor;

  public TourTypeFilterPresenterImpl$$InjectAdapter() {
    // Separate provide and members keys are given; NOT_SINGLETON means every get returns a fresh
    // instance.
    super("com.welvolin.goru.ui.filter.tour.type.TourTypeFilterPresenterImpl", "members/com.welvolin.goru.ui.filter.tour.type.TourTypeFilterPresenterImpl", NOT_SINGLETON, TourTypeFilterPresenterImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    // The @ForTour qualifier is part of the key string, so only a binding of List<Filter> under
    // that same qualifier satisfies it.
    filters = (Binding<List<Filter>>) linker.requestBinding("@com.welvolin.goru.common.annotation.ForTour()/java.util.List<com.welvolin.goru.data.model.filter.Filter>", TourTypeFilterPresenterImpl.class, getClass().getClassLoader());
    filterView = (Binding<TourTypeFilterView>) linker.requestBinding("com.welvolin.goru.ui.filter.tour.type.TourTypeFilterView", TourTypeFilterPresenterImpl.class, getClass().getClassLoader());
    tourTypeListInteractor = (Binding<TourTypeListInteractor>) linker.requestBinding("com.welvolin.goru.interactor.mashup.TourTypeListInteractor", TourTypeFilterPresenterImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(filters);
    injectMembersBindings.add(filterView);
    injectMembersBindings.add(tourTypeListInteractor);
  }

  @Override
  public TourTypeFilterPresenterImpl get() {
    TourTypeFilterPresenterImpl result = new TourTypeFilterPresenterImpl();
    // Fields are still null right after construction; injecting before returning keeps callers
    // from seeing an unfilled presenter.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TourTypeFilterPresenterImpl object) {
    object.filters = filters.get();
    object.filterView = filterView.get();
    object.tourTypeListInteractor = tourTypeListInteractor.get();
  }
}
