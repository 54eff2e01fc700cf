/*
 * Dagger members-injection binding for BaseDetailActivity. attach asks the Linker for bindings of
 * the four interactors and for the members binding of BaseActivity. getDependencies reports all
 * five so the graph can be checked, and injectMembers fills the activity's fields from them.
 * attach must run before injectMembers, because every binding field stays null until it is linked.
 */
package com.welvolin.goru.ui.base;

import com.welvolin.goru.interactor.entity.EntityShareInteractor;
import com.welvolin.goru.interactor.user.BookmarkCacheInteractor;
import com.welvolin.goru.interactor.user.BookmarkInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code javax.inject.Provider}-binding for {@link BaseDetailActivity}'s members.
 */
public final class BaseDetailActivity$$InjectAdapter extends Binding<BaseDetailActivity>
    implements MembersInjector<BaseDetailActivity> {
  private Binding<EntityShareInteractor> entityShareInteractor;
  private Binding<UserInteractor> userInteractor;
  private Binding<BookmarkInteractor> bookmarkInteractor;
  private Binding<BookmarkCacheInteractor> bookmarkCacheInteractor;
  private Binding<BaseActivity> supertype;

  public BaseDetailActivity$$InjectAdapter() {
    // The null provide key means this binding only injects members into an instance that already
    // exists and never constructs one. The false argument marks it as not a singleton.
    super(null, "members/com.welvolin.goru.ui.base.BaseDetailActivity", false, BaseDetailActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    entityShareInteractor = (Binding<EntityShareInteractor>) linker.requestBinding(
        "com.welvolin.goru.interactor.entity.EntityShareInteractor",
        BaseDetailActivity.class, getClass().getClassLoader());
    userInteractor = (Binding<UserInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UserInteractor",
        BaseDetailActivity.class, getClass().getClassLoader());
    bookmarkInteractor = (Binding<BookmarkInteractor>) linker.requestBinding(
        "com.welvolin.goru.interactor.user.BookmarkInteractor",
        BaseDetailActivity.class, getClass().getClassLoader());
    bookmarkCacheInteractor = (Binding<BookmarkCacheInteractor>) linker.requestBinding(
        "com.welvolin.goru.interactor.user.BookmarkCacheInteractor",
        BaseDetailActivity.class, getClass().getClassLoader());
    // The members key requests the injector for BaseActivity's own fields. The trailing false lets
    // this request succeed even when BaseActivity declares no injected fields.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.welvolin.goru.ui.base.BaseActivity",
        BaseDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Invoked to retrieve a list of this binding's dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five bindings go into the members-injection set and none into the provision set, because
    // this binding never builds its own instance.
    injectMembersBindings.add(entityShareInteractor);
    injectMembersBindings.add(userInteractor);
    injectMembersBindings.add(bookmarkInteractor);
    injectMembersBindings.add(bookmarkCacheInteractor);
    injectMembersBindings.add(supertype);
  }

  /** Injects any {@code @Inject} annotated fields in the given instance, the supertype. */
  @Override public void injectMembers(BaseDetailActivity object) {
    // Each get() asks its linked binding for a value. The fields declared here are set first, then
    // the supertype binding fills the fields declared in BaseActivity.
    object.entityShareInteractor = entityShareInteractor.get();
    object.userInteractor = userInteractor.get();
    object.bookmarkInteractor = bookmarkInteractor.get();
    object.bookmarkCacheInteractor = bookmarkCacheInteractor.get();
    supertype.injectMembers(object);
  }
}
