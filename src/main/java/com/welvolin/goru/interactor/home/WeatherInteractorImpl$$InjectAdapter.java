/*
 * Lets Dagger 1 build a WeatherInteractorImpl and fill its package-visible fields by field
 * injection. The linker first calls attach, which looks up four bindings by key. getDependencies
 * then reports those bindings. get creates the object through its no-argument constructor, and
 * injectMembers copies each binding's current value into the matching field. attach must run
 * before get or injectMembers, because the four binding fields stay null until it does.
 */
package com.welvolin.goru.interactor.home;

import android.content.Context;
import android.location.Location;

import com.welvolin.goru.data.api.WeatherService;
import com.welvolin.goru.data.persistent.CacheStorage;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import rx.Observable;

public final class WeatherInteractorImpl$$InjectAdapter extends Binding<WeatherInteractorImpl>
        implements Provider<WeatherInteractorImpl>, MembersInjector<WeatherInteractorImpl> {
    private Binding<Observable<Location>> locationObservable;
    private Binding<WeatherService> weatherService;
    private Binding<Context> context;
    private Binding<CacheStorage> cacheStorage;

    public WeatherInteractorImpl$$InjectAdapter() {
        // The arguments are the provide key, the members-injection key, false for "not a
        // singleton" (so each get builds a fresh instance), and the class that requires the
        // binding.
        super("com.welvolin.goru.interactor.home.WeatherInteractorImpl", "members/com.welvolin.goru.interactor.home.WeatherInteractorImpl", false, WeatherInteractorImpl.class);
    }

    @Override
    public void attach(Linker linker) {
        locationObservable = (Binding<Observable<Location>>) linker.requestBinding("rx.Observable<android.location.Location>", WeatherInteractorImpl.class, getClass().getClassLoader());
        weatherService = (Binding<WeatherService>) linker.requestBinding("com.welvolin.goru.data.api.WeatherService", WeatherInteractorImpl.class, getClass().getClassLoader());
        context = (Binding<Context>) linker.requestBinding("android.content.Context", WeatherInteractorImpl.class, getClass().getClassLoader());
        // The key carries the @Named qualifier from the field, so it resolves only the
        // CacheStorage bound under that name; an unqualified CacheStorage binding would not match.
        cacheStorage = (Binding<CacheStorage>) linker.requestBinding("@javax.inject.Named(value=AppDataCacheStorage)/com.welvolin.goru.data.persistent.CacheStorage", WeatherInteractorImpl.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four go into the members-injection set and none into getBindings, because the class
        // has no injected constructor and receives everything through fields.
        injectMembersBindings.add(locationObservable);
        injectMembersBindings.add(weatherService);
        injectMembersBindings.add(context);
        injectMembersBindings.add(cacheStorage);
    }

    @Override
    public WeatherInteractorImpl get() {
        // The object is usable only after injectMembers returns; before that, every dependency
        // field is still null.
        WeatherInteractorImpl result = new WeatherInteractorImpl();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(WeatherInteractorImpl object) {
        object.locationObservable = locationObservable.get();
        object.weatherService = weatherService.get();
        object.context = context.get();
        object.cacheStorage = cacheStorage.get();
    }
}
