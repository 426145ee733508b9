package com.jalrabex.task.api.models;

/** The host's sign-in result: the WeChat auth code. */
public class Login {
    /**
     * Public and unset, so it stays null until the host assigns it.
     */
    public String code;
}
