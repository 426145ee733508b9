package com.jalrabex.task;

import android.app.Activity;
import android.app.Dialog;

import common.LoginCallback;

/** The host app's side of the task module: init result, loading dialog and sign-in. */
public interface TaskListener {
    void onInitSuccess();

    void onInitError(String msg);

    Dialog loadDialog(Activity activity);

    /**
     * The sign-in result comes back through callback, not as a return value.
     */
    void loginIn(int type, LoginCallback callback);
}
