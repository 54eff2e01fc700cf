/*
 * Dagger binding that creates FireBaseService objects and fills their injected fields. attach must
 * run first: it looks up the bindings for the contest interactor, the contest PublishSubject and
 * the FirebaseMessagingService supertype. get and injectMembers then read those bindings.
 * getDependencies reports all three as members-injection dependencies so the graph can link them.
 */
package com.welvolin.goru.common.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.welvolin.goru.data.model.Contest;
import com.welvolin.goru.interactor.contest.CurrentContestInteractor;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

/**
 * A {@code Binding<Injector>} implementation which satisfies
 * the dependencies of the base class.
 */
public final class FireBaseService$$InjectAdapter extends Binding<FireBaseService> implements Provider<FireBaseService>, MembersInjector<FireBaseService> {
  private Binding<CurrentContestInteractor> currentContestInteractor;
  private Binding<PublishSubject<Contest>> contestPushPublishSubject;
  private Binding<FirebaseMessagingService> supertype;

  public FireBaseService$$InjectAdapter() {
    // Passes the provide key, the members key, false so the binding is not a singleton and each
    // get builds a new service, and the class that requires these bindings.
    super("com.welvolin.goru.common.service.FireBaseService", "members/com.welvolin.goru.common.service.FireBaseService", false, FireBaseService.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are fully qualified type names; the PublishSubject key includes its generic argument,
    // so only a binding for PublishSubject<Contest> matches it.
    currentContestInteractor = (Binding<CurrentContestInteractor>) linker.requestBinding("com.welvolin.goru.interactor.contest.CurrentContestInteractor", FireBaseService.class, getClass().getClassLoader());
    contestPushPublishSubject = (Binding<PublishSubject<Contest>>) linker.requestBinding("rx.subjects.PublishSubject<com.welvolin.goru.data.model.Contest>", FireBaseService.class, getClass().getClassLoader());
    // The members/ key asks only for member injection of the superclass, not for constructing a
    // FirebaseMessagingService.
    supertype = (Binding<FirebaseMessagingService>) linker.requestBinding("members/com.google.firebase.messaging.FirebaseMessagingService", FireBaseService.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to retrieve the transitive dependencies of
   * the injectable classes.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(currentContestInteractor);
    injectMembersBindings.add(contestPushPublishSubject);
    injectMembersBindings.add(supertype);
  }

  @Override
  public FireBaseService get() {
    // Uses the no-argument constructor and then fills the fields, so the service is fully set up
    // only once injectMembers returns.
    FireBaseService result = new FireBaseService();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to fulfill 'members/' injections.
   */
  @Override
  public void injectMembers(FireBaseService object) {
    // These bindings are null until attach has run, so calling this earlier throws a
    // NullPointerException.
    object.currentContestInteractor = currentContestInteractor.get();
    object.contestPushPublishSubject = contestPushPublishSubject.get();
    // Superclass members are injected last, after this class's own two fields are set.
    supertype.injectMembers(object);
  }

}
