/*
 * Dagger binding that builds CityDataInteractorImpl with its no-argument constructor and injects
 * its cacheStorage and countryService fields. attach must link both bindings before get or
 * injectMembers is called.
 */
package com.welvolin.goru.interactor.language;

import com.welvolin.goru.data.api.CountryService;
import com.welvolin.goru.data.persistent.CacheStorage;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CityDataInteractorImpl$$InjectAdapter extends Binding<CityDataInteractorImpl> implements Provider<CityDataInteractorImpl>, MembersInjector<CityDataInteractorImpl> {
    private Binding<CacheStorage> cacheStorage;
    private Binding<CountryService> countryService;

    public CityDataInteractorImpl$$InjectAdapter() {
        // false means this binding does not cache its product. LanguageInteractorModule's
        // @Singleton provider is what makes the interface binding shared.
        super("com.welvolin.goru.interactor.language.CityDataInteractorImpl", "members/com.welvolin.goru.interactor.language.CityDataInteractorImpl", false, CityDataInteractorImpl.class);
    }

    public void attach(Linker linker) {
        // The Named qualifier in the key has to match the field's @Named annotation, or a
        // different CacheStorage would be resolved.
        this.cacheStorage = (Binding<CacheStorage>) linker.requestBinding("@javax.inject.Named(value=AppDataCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", CityDataInteractorImpl.class, getClass().getClassLoader());
        this.countryService = (Binding<CountryService>) linker.requestBinding("com.welvolin.goru.data.api.CountryService", CityDataInteractorImpl.class, getClass().getClassLoader());
    }

    /**
     * Both are field dependencies, so they go into the members set. getBindings is left empty.
     */
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(this.cacheStorage);
        injectMembersBindings.add(this.countryService);
    }

    /**
     * Creates the object and then fills its fields in a separate step.
     */
    public CityDataInteractorImpl get() {
        CityDataInteractorImpl result = new CityDataInteractorImpl();
        injectMembers(result);
        return result;
    }

    public void injectMembers(CityDataInteractorImpl object) {
        object.cacheStorage = this.cacheStorage.get();
        object.countryService = this.countryService.get();
    }
}
