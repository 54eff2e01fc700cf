package com.welvolin.goru.ui.content;

import com.google.android.gms.analytics.Tracker;
import com.welvolin.goru.common.eventbus.RxBus;
import com.welvolin.goru.interactor.contest.ContestEventInteractor;
import com.welvolin.goru.interactor.user.BookmarkInteractor;
import com.welvolin.goru.interactor.user.RecentlyViewedEntitiesInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing Dagger's injection of members for {@code com.welvolin.goru.ui.content.EntityRecyclerView}
 * .
 * It is used internally by Dagger, and should not be referenced directly.
 * It is public only to to generated code only to use it.
 */
public final class EntityRecyclerView$$InjectAdapter extends Binding<EntityRecyclerView> implements MembersInjector<EntityRecyclerView> {

  /**
   * Each field is filled by attach() and read by injectMembers(), so attach must run first.
   */
  private Binding<BookmarkInteractor> bookmarkInteractor;
  private Binding<ContestEventInteractor> contestEventInteractor;
  private Binding<RecentlyViewedEntitiesInteractor> recentlyViewedEntitiesInteractor;
  private Binding<RxBus> rxBus;
  private Binding<Tracker> tracker;
  private Binding<UserInteractor> userInteractor;

  public EntityRecyclerView$$InjectAdapter() {
    // Passing null as the provide key marks this as a members-only binding: it fills fields on an
    // existing view and never builds one. NOT_SINGLETON means each view gets its own injection
    // pass.
    super(null, "members/com.welvolin.goru.ui.content.EntityRecyclerView", NOT_SINGLETON, EntityRecyclerView.class);
  }

  /**
   * Used internally to link bindings/providers together at runtime
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The string keys must match the fully qualified type names the module provides. A mismatch is
    // only found when the graph links, not at compile time.
    userInteractor = (Binding<UserInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UserInteractor", EntityRecyclerView.class, getClass().getClassLoader());
    bookmarkInteractor = (Binding<BookmarkInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.BookmarkInteractor", EntityRecyclerView.class, getClass().getClassLoader());
    rxBus = (Binding<RxBus>) linker.requestBinding("com.welvolin.goru.common.eventbus.RxBus", EntityRecyclerView.class, getClass().getClassLoader());
    recentlyViewedEntitiesInteractor = (Binding<RecentlyViewedEntitiesInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.RecentlyViewedEntitiesInteractor", EntityRecyclerView.class, getClass().getClassLoader());
    tracker = (Binding<Tracker>) linker.requestBinding("com.google.android.gms.analytics.Tracker", EntityRecyclerView.class, getClass().getClassLoader());
    contestEventInteractor = (Binding<ContestEventInteractor>) linker.requestBinding("com.welvolin.goru.interactor.contest.ContestEventInteractor", EntityRecyclerView.class, getClass().getClassLoader());
  }

  /**
   * Used internally to collect dependencies for entry-points
   * and injected members.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six are reported as member-injection dependencies so the graph can validate and link
    // them before any view is injected.
    injectMembersBindings.add(userInteractor);
    injectMembersBindings.add(bookmarkInteractor);
    injectMembersBindings.add(rxBus);
    injectMembersBindings.add(recentlyViewedEntitiesInteractor);
    injectMembersBindings.add(tracker);
    injectMembersBindings.add(contestEventInteractor);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * as well as any inherited from its superclass.
   *
   * @param object     An object whose members were annotated with {@code @Inject}.
   */
  @Override
  public void injectMembers(EntityRecyclerView object) {
    // Each get() is called once per injected view, and the result is written straight into
    // package-private fields of EntityRecyclerView. Those fields must therefore stay non-private
    // and in this package.
    object.userInteractor = userInteractor.get();
    object.bookmarkInteractor = bookmarkInteractor.get();
    object.rxBus = rxBus.get();
    object.recentlyViewedEntitiesInteractor = recentlyViewedEntitiesInteractor.get();
    object.tracker = tracker.get();
    object.contestEventInteractor = contestEventInteractor.get();
  }

}
