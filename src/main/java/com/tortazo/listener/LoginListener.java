/*
 * Callback pair for a login attempt: success delivers the User, failure carries nothing.
 */
package com.tortazo.listener;

import com.tortazo.model.User;

public interface LoginListener {

    void onLoginSucceed(User user);

    void onLoginFailure();
}
