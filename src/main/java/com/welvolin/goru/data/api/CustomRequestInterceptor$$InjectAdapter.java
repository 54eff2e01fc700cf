/*
 * Supplies CustomRequestInterceptor instances to a Dagger object graph through its constructor.
 * The linker calls attach first, which resolves bindings for the two interactor types by their
 * fully qualified key strings. getDependencies reports those bindings to the graph. get then takes
 * an instance from each binding and passes both to the constructor, so calling get before attach
 * would dereference null fields.
 */
package com.welvolin.goru.data.api;

import com.welvolin.goru.interactor.user.AppPrefInteractor;
import com.welvolin.goru.interactor.user.UserInteractor;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link CustomRequestInterceptor}'s constructor.
 */
public final class CustomRequestInterceptor$$InjectAdapter extends Binding<CustomRequestInterceptor>
        implements Provider<CustomRequestInterceptor> {
    private Binding<UserInteractor> currentUserInteractor;
    private Binding<AppPrefInteractor> appPrefInteractor;

    public CustomRequestInterceptor$$InjectAdapter() {
        // The false flag marks the binding as not singleton, so each get call builds a new
        // interceptor.
        super("com.welvolin.goru.data.api.CustomRequestInterceptor", "members/com.welvolin.goru.data.api.CustomRequestInterceptor", false, CustomRequestInterceptor.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        // Keys must match the interactors' fully qualified class names exactly, so renaming or
        // moving either class needs these strings changed too.
        currentUserInteractor = (Binding<UserInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.UserInteractor", CustomRequestInterceptor.class, getClass().getClassLoader());
        appPrefInteractor = (Binding<AppPrefInteractor>) linker.requestBinding("com.welvolin.goru.interactor.user.AppPrefInteractor", CustomRequestInterceptor.class, getClass().getClassLoader());
    }

    /**
     * Returns the binding's dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only constructor dependencies are reported; injectMembersBindings stays empty because no
        // fields are injected.
        getBindings.add(currentUserInteractor);
        getBindings.add(appPrefInteractor);
    }

    /**
     * Injects and returns a new instance.
     */
    @Override
    public CustomRequestInterceptor get() {
        CustomRequestInterceptor result = new CustomRequestInterceptor(currentUserInteractor.get(), appPrefInteractor.get());
        return result;
    }

}
