package com.welvolin.goru.data.persistent;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * CacheStorage kept in one SharedPreferences file, values written as Gson JSON. No copy is held in
 * memory, so every instance over the same file sees the same values, and hears the puts made
 * through any of them.
 */
abstract class PreferencesCacheStorage implements CacheStorage {

    /**
     * Holds milliseconds since the epoch, written as a JSON string.
     */
    static final String PLAN_ACTIVATED_KEY = "plan_activated_time";

    private final SharedPreferences preferences;
    private final Gson gson;

    PreferencesCacheStorage(Context context, Gson gson, String name) {
        // MODE_PRIVATE keeps the file readable by this app only.
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    @Override
    public <T> T get(String key, Class<T> clazz) {
        String json = preferences.getString(key, null);
        // Null for an absent key. A value that is not valid JSON for clazz makes Gson throw.
        return json == null ? null : gson.fromJson(json, clazz);
    }

    @Override
    public <T> T get(String key, Type type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.<T>fromJson(json, type);
    }

    @Override
    public void put(String key, Object value) {
        if (value == null) {
            // commit writes before returning, so a get right after sees the change, and listeners
            // are told of it.
            preferences.edit().remove(key).commit();
        } else {
            preferences.edit().putString(key, gson.toJson(value)).commit();
        }
    }

    @Override
    public <T> Observable<T> getObservable(String key, Class<T> clazz) {
        // The cast picks the Type overload instead of recursing into this one.
        return getObservable(key, (Type) clazz);
    }

    @Override
    public <T> Observable<T> getObservable(String key, Type type) {
        // Listens for changes before the stored value is read, so none is missed in between.
        return changedKeys().filter(key::equals).mergeWith(Observable.just(key))
                .map(changedKey -> this.<T>get(key, type))
                .filter(value -> value != null);
    }

    /**
     * The keys changed in the file, by any instance; the file tells them on the main thread.
     */
    private Observable<String> changedKeys() {
        // Each subscriber registers its own listener, removed on unsubscribe. SharedPreferences
        // holds listeners only weakly, and the unsubscribe action keeps this one reachable while
        // subscribed.
        return Observable.create(subscriber -> {
            SharedPreferences.OnSharedPreferenceChangeListener listener = (changed, key) -> subscriber.onNext(key);
            preferences.registerOnSharedPreferenceChangeListener(listener);
            subscriber.add(Subscriptions.create(() -> preferences.unregisterOnSharedPreferenceChangeListener(listener)));
        });
    }

    @Override
    public void putString(String key, String value) {
        // A null value removes the key through put.
        put(key, value);
    }

    @Override
    public String getString(String key) {
        return get(key, String.class);
    }

    @Override
    public void clear() {
        // Subscribers of getObservable see no emission, since removed values read back as null and
        // are filtered out.
        preferences.edit().clear().commit();
    }

    @Override
    public void planActivated() {
        putString(PLAN_ACTIVATED_KEY, String.valueOf(System.currentTimeMillis()));
    }
}
