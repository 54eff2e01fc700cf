/*
 * Reads and writes app-wide preferences as JSON values under three fixed keys in the named cache
 * storage, and reads the device language from the default Locale. Every getter reads the storage
 * afresh, so values written through another instance over the same file are seen at once.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.model.Language;
import com.welvolin.goru.data.model.multilang.City;
import com.welvolin.goru.data.persistent.CacheStorage;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Kept in the app data storage, so logout (which clears the user storage) leaves it. Injects no
 * API service: the request interceptor depends on this class.
 */
public class AppPrefInteractorImpl implements AppPrefInteractor {

    /**
     * These keys must stay unchanged, or values stored under the old names are no longer found.
     */
    private static final String FIRST_LAUNCH_KEY = "first_launch";
    private static final String LANGUAGE_KEY = "content_language";
    private static final String CITY_KEY = "content_city";

    /**
     * The name picks which CacheStorage binding is injected; any other name would point these
     * preferences at a different file.
     */
    @Inject
    @Named("AppDataCacheStorage")
    CacheStorage cacheStorage;

    /**
     * The inject adapter calls this and only then sets cacheStorage, so an instance built by hand
     * has a null storage.
     */
    public AppPrefInteractorImpl() {
    }

    @Override
    public boolean isFirstLaunch() {
        // The Boolean wrapper tells a missing key (null) apart from a stored false.
        Boolean firstLaunch = cacheStorage.get(FIRST_LAUNCH_KEY, Boolean.class);
        // A missing key counts as a first launch, so a fresh install or a cleared storage answers
        // true until setFirstLaunch(false) is stored.
        return firstLaunch == null ? true : firstLaunch;
    }

    @Override
    public void setFirstLaunch(boolean firstLaunch) {
        cacheStorage.put(FIRST_LAUNCH_KEY, firstLaunch);
    }

    @Override
    public String getLocaleLanguage() {
        // Reads the language code of the JVM default locale at each call, so a locale change shows
        // up on the next call.
        String language = Locale.getDefault().getLanguage();
        // Android reports Indonesian with the legacy code "in"
        if (language.equals("in")) {
            language = "id";
        }
        return language;
    }

    @Override
    public Language getLanguage() {
        // Null until a language has been set, or after setLanguage(null) has removed it.
        return cacheStorage.get(LANGUAGE_KEY, Language.class);
    }

    @Override
    public void setLanguage(Language language) {
        // A null language removes the key rather than storing a null value.
        cacheStorage.put(LANGUAGE_KEY, language);
    }

    @Override
    public City getCity() {
        return cacheStorage.get(CITY_KEY, City.class);
    }

    @Override
    public void setCity(City city) {
        // A null city removes the key, so getCity then returns null.
        cacheStorage.put(CITY_KEY, city);
    }
}
