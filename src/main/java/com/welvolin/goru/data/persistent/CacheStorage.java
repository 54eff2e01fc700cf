package com.welvolin.goru.data.persistent;

import java.lang.reflect.Type;

import rx.Observable;

/**
 * Key-value cache of JSON values. A null value removes the key.
 */
public interface CacheStorage {

    <T> T get(String key, Class<T> clazz);

    <T> T get(String key, Type type);

    /**
     * The value is written as JSON, so it must be read back with the same type.
     */
    void put(String key, Object value);

    /**
     * Emits the stored value, if any, then each value later put under the key, until unsubscribed.
     */
    <T> Observable<T> getObservable(String key, Class<T> clazz);

    <T> Observable<T> getObservable(String key, Type type);

    void putString(String key, String value);

    /**
     * Null when the key is absent.
     */
    String getString(String key);

    /**
     * Removes every key in this storage.
     */
    void clear();

    /**
     * Records that a Figo plan was activated just now.
     */
    void planActivated();
}
