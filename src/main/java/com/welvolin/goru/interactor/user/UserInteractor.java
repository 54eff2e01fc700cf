/*
 * Holds the current user and a skipped flag, giving token, login-state and logout operations.
 */
package com.welvolin.goru.interactor.user;

import com.welvolin.goru.data.model.User;

public interface UserInteractor {

    void update(User user);

    User get();

    String getAccessToken();

    boolean isLoggedIn();

    void setSkipped(boolean isSkipped);

    boolean isSkipped();

    void logout();

}
