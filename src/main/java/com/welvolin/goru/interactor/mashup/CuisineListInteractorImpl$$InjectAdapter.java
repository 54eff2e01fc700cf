/*
 * Dagger binding that builds CuisineListInteractorImpl and fills its two injected fields. attach
 * resolves both dependency bindings through the linker, and getDependencies reports them so the
 * graph can be checked. get creates an instance with the no-argument constructor, then calls
 * injectMembers. attach must run before get or injectMembers, since the binding fields are null
 * until then.
 */
package com.welvolin.goru.interactor.mashup;

import com.welvolin.goru.data.api.ChopeService;
import com.welvolin.goru.data.persistent.CacheStorage;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CuisineListInteractorImpl$$InjectAdapter extends Binding<CuisineListInteractorImpl> implements Provider<CuisineListInteractorImpl>, MembersInjector<CuisineListInteractorImpl> {
    private Binding<ChopeService> chopeService;
    private Binding<CacheStorage> cacheStorage;

    public CuisineListInteractorImpl$$InjectAdapter() {
        super("com.welvolin.goru.interactor.mashup.CuisineListInteractorImpl", "members/com.welvolin.goru.interactor.mashup.CuisineListInteractorImpl", false, CuisineListInteractorImpl.class);
    }

    @Override
    public void attach(Linker linker) {
        chopeService = (Binding<ChopeService>) linker.requestBinding("com.welvolin.goru.data.api.ChopeService", CuisineListInteractorImpl.class, getClass().getClassLoader());
        // The key carries the Named qualifier, so only the ContentCacheStorage binding of
        // CacheStorage is matched.
        cacheStorage = (Binding<CacheStorage>) linker.requestBinding("@javax.inject.Named(value=" + "ContentCacheStorage" + ")/com.welvolin.goru.data.persistent.CacheStorage", CuisineListInteractorImpl.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both go in the members set, not the constructor set, because the constructor takes no
        // arguments.
        injectMembersBindings.add(chopeService);
        injectMembersBindings.add(cacheStorage);
    }

    @Override
    public CuisineListInteractorImpl get() {
        CuisineListInteractorImpl result = new CuisineListInteractorImpl();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CuisineListInteractorImpl object) {
        object.chopeService = chopeService.get();
        object.cacheStorage = cacheStorage.get();
    }

}
