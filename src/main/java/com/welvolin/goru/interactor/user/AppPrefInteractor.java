package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.model.Language;
import com.welvolin.goru.data.model.multilang.City;

/**
 * App-wide preferences that outlive a logout: first launch, the chosen content language and city.
 */
public interface AppPrefInteractor {

    /**
     * True until setFirstLaunch(false) has been stored.
     */
    boolean isFirstLaunch();

    void setFirstLaunch(boolean firstLaunch);

    /**
     * The device language code sent as Accept-language ("id" for Indonesian).
     */
    String getLocaleLanguage();

    /**
     * Null until a language is set; setting null clears it.
     */
    Language getLanguage();

    void setLanguage(Language language);

    /**
     * Null until a city is set.
     */
    City getCity();

    void setCity(City city);
}
