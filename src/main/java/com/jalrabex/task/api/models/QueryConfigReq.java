package com.jalrabex.task.api.models;

import com.jalrabex.task.Manager;

/** Asks for one server profile; by default the task settings (QueryConfigRes.toQueryConfig). */
public class QueryConfigReq {
    /**
     * Read from Manager when the object is built, so Manager must be set up first.
     */
    public String appCode = Manager.getInstance().getAppCode();
    public String profileKey = "task_config";
}
