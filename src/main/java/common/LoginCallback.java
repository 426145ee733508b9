package common;

import com.jalrabex.task.api.models.Login;

/** Result of the host app's sign-in (WeChat), asked for through Manager.login. */
public interface LoginCallback {
    void onLoginSuccess(Login login);

    /**
     * Called when the sign-in fails, with its failure text.
     */
    void onLoginError(String msg);
}
