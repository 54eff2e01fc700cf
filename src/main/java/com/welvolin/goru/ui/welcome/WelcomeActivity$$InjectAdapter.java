/*
 * Dagger adapter that creates WelcomeActivity and injects its user, authentication and
 * app-preference interactors, then BaseActivity's own fields. attach must run before get or
 * injectMembers, because the bindings it looks up are null until then. getDependencies lists the
 * same four bindings for graph checks.
 */
package com.welvolin.goru.ui.welcome;

import com.welvolin.goru.interactor.user.AppPrefInteractor;
import com.welvolin.goru.interactor.user.AuthenticationInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;
import com.welvolin.goru.ui.base.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class WelcomeActivity$$InjectAdapter extends Binding<WelcomeActivity>
        implements Provider<WelcomeActivity>, MembersInjector<WelcomeActivity> {
    private Binding<UserInteractor> userInteractor;
    private Binding<AuthenticationInteractor> authenticationInteractor;
    private Binding<AppPrefInteractor> appPrefInteractor;
    private Binding<BaseActivity> supertype;

    public WelcomeActivity$$InjectAdapter() {
        // Not a singleton: each get builds a new activity through the no-argument constructor and
        // then injects it.
        super("com.welvolin.goru.ui.welcome.WelcomeActivity", "members/com.welvolin.goru.ui.welcome.WelcomeActivity", false, WelcomeActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at runtime
     * according to their dependency graph.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        userInteractor = (Binding<UserInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UserInteractor", WelcomeActivity.class, getClass().getClassLoader());
        authenticationInteractor = (Binding<AuthenticationInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.AuthenticationInteractor", WelcomeActivity.class, getClass().getClassLoader());
        appPrefInteractor = (Binding<AppPrefInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.AppPrefInteractor", WelcomeActivity.class, getClass().getClassLoader());
        // The members key asks only for injection into an existing object; the two trailing flags
        // say BaseActivity need not have injectable members of its own and may be bound by a
        // library module.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.welvolin.goru.ui.base.BaseActivity", WelcomeActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally obtain dependency information, such as for cyclical graph detection.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency is a field, so all go into the members-injection set and getBindings
        // stays empty here.
        injectMembersBindings.add(userInteractor);
        injectMembersBindings.add(authenticationInteractor);
        injectMembersBindings.add(appPrefInteractor);
        injectMembersBindings.add(supertype);
    }

    @Override
    public WelcomeActivity get() {
        WelcomeActivity result = new WelcomeActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@link javax.inject.Inject @Inject} annotated fields in the given instance,
     * satisfying their dependencies.
     */
    @Override
    public void injectMembers(WelcomeActivity object) {
        object.userInteractor = userInteractor.get();
        object.authenticationInteractor = authenticationInteractor.get();
        object.appPrefInteractor = appPrefInteractor.get();
        // BaseActivity's fields are filled last, after the three interactors are assigned.
        supertype.injectMembers(object);
    }

}
