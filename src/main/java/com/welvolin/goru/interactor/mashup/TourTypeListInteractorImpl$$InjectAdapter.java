/*
 * Builds TourTypeListInteractorImpl for Dagger 1 and injects the Android Context its labels need
 * into its field.
 */
package com.welvolin.goru.interactor.mashup;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding} for {@link TourTypeListInteractorImpl}.
 */
public final class TourTypeListInteractorImpl$$InjectAdapter
    extends Binding<TourTypeListInteractorImpl>
    implements Provider<TourTypeListInteractorImpl>, MembersInjector<TourTypeListInteractorImpl> {
  private Binding<Context> context;

  public TourTypeListInteractorImpl$$InjectAdapter() {
    // The members/ key supports field injection, and false means each get returns a new instance.
    super("com.welvolin.goru.interactor.mashup.TourTypeListInteractorImpl",
        "members/com.welvolin.goru.interactor.mashup.TourTypeListInteractorImpl", false,
        TourTypeListInteractorImpl.class);
  }

  @Override
  public void attach(Linker linker) {
    // A plain Context key with no qualifier, so whatever binding the graph holds for Context is
    // used.
    context = (Binding<Context>) linker.requestBinding("android.content.Context",
        TourTypeListInteractorImpl.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(context);
  }

  @Override
  public TourTypeListInteractorImpl get() {
    // Context is set before the instance is returned, so getTourTypeList can call getString.
    TourTypeListInteractorImpl result = new TourTypeListInteractorImpl();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TourTypeListInteractorImpl object) {
    object.context = context.get();
  }
}
