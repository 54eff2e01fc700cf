/*
 * Keeps the current user and a skipped flag in a named CacheStorage under two fixed keys. Login
 * state and the access token are both read from the stored user. Logout clears the whole storage.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.model.User;
import com.welvolin.goru.data.persistent.CacheStorage;

import javax.inject.Inject;
import javax.inject.Named;

public class UserInteractorImpl implements UserInteractor {

    private static final String CURRENT_USER_KEY = "current_user";
    private static final String SKIPPED_KEY = "skipped";

    @Inject
    @Named("UserCacheStorage")
    CacheStorage userCacheStorage;

    public UserInteractorImpl() {
    }

    @Override
    public void update(User user) {
        userCacheStorage.put(CURRENT_USER_KEY, user);
    }

    @Override
    public User get() {
        User user = userCacheStorage.get(CURRENT_USER_KEY, User.class);
        return user;
    }

    @Override
    public String getAccessToken() {
        User user = get();
        // Returns null when no user is stored, rather than throwing.
        return user != null ? user.getToken() : null;
    }

    @Override
    public boolean isLoggedIn() {
        // True for any stored user, even one whose token is null.
        return get() != null;
    }

    @Override
    public void setSkipped(boolean isSkipped) {
        userCacheStorage.put(SKIPPED_KEY, isSkipped);
    }

    @Override
    public boolean isSkipped() {
        Boolean isSkipped = userCacheStorage.get(SKIPPED_KEY, Boolean.class);
        // A flag that was never set is read as null and reported as false.
        return isSkipped == null ? false : isSkipped;
    }

    @Override
    public void logout() {
        // Clearing removes both keys, so after logout isSkipped returns false as well.
        userCacheStorage.clear();
    }

}
