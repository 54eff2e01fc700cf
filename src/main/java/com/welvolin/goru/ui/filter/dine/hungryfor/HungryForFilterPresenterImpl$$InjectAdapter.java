/*
 * Builds HungryForFilterPresenterImpl instances and fills their three injected fields through
 * Dagger's linker. attach looks up a binding for each field by its key. getDependencies reports
 * those bindings to the graph as members-injection needs, and get or injectMembers then reads
 * values from them. attach must run before get or injectMembers, because until then the binding
 * fields are null.
 */
package com.welvolin.goru.ui.filter.dine.hungryfor;

import com.welvolin.goru.data.model.filter.Filter;
import com.welvolin.goru.interactor.mashup.CuisineListInteractor;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger Adapter for {@link HungryForFilterPresenterImpl}
 */
public final class HungryForFilterPresenterImpl$$InjectAdapter extends Binding<HungryForFilterPresenterImpl>
    implements Provider<HungryForFilterPresenterImpl>, MembersInjector<HungryForFilterPresenterImpl> {

  private Binding<List<Filter>> dineFilters;
  private Binding<HungryForFilterView> hungryForFilterView;
  private Binding<CuisineListInteractor> cuisineListInteractor;

  public HungryForFilterPresenterImpl$$InjectAdapter() {
    // Passes the provide key, the members key, false so the binding is not marked singleton, and
    // the class that requires it.
    super("com.welvolin.goru.ui.filter.dine.hungryfor.HungryForFilterPresenterImpl", "members/com.welvolin.goru.ui.filter.dine.hungryfor.HungryForFilterPresenterImpl", false, HungryForFilterPresenterImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key carries the ForDine qualifier, so only a List of Filter bound with that annotation
    // matches; the cast is unchecked.
    dineFilters = (Binding<List<Filter>>) linker.requestBinding("@com.welvolin.goru.common.annotation.ForDine()/java.util.List<com.welvolin.goru.data.model.filter.Filter>", HungryForFilterPresenterImpl.class, getClass().getClassLoader());
    hungryForFilterView = (Binding<HungryForFilterView>) linker.requestBinding("com.welvolin.goru.ui.filter.dine.hungryfor.HungryForFilterView", HungryForFilterPresenterImpl.class, getClass().getClassLoader());
    cuisineListInteractor = (Binding<CuisineListInteractor>) linker.requestBinding("com.welvolin.goru.interactor.mashup.CuisineListInteractor", HungryForFilterPresenterImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members set because they are filled by field injection and the
    // constructor takes no arguments.
    injectMembersBindings.add(dineFilters);
    injectMembersBindings.add(hungryForFilterView);
    injectMembersBindings.add(cuisineListInteractor);
  }

  @Override
  public HungryForFilterPresenterImpl get() {
    HungryForFilterPresenterImpl result = new HungryForFilterPresenterImpl();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(HungryForFilterPresenterImpl object) {
    object.dineFilters = dineFilters.get();
    object.hungryForFilterView = hungryForFilterView.get();
    object.cuisineListInteractor = cuisineListInteractor.get();
  }

}
