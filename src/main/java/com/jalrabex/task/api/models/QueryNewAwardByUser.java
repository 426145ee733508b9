/*
 * Reads appCode and userId from Manager when the object is built.
 */
package com.jalrabex.task.api.models;

import com.jalrabex.task.Manager;

public class QueryNewAwardByUser {
    public String appCode = Manager.getInstance().getAppCode();
    public long userId = Manager.getInstance().getUuid();
}
