/*
 * Asks about one user's tasks of one source; appCode comes from Manager at construction, while
 * userId and source are set by the caller.
 */
package com.jalrabex.task.api.models;

import com.jalrabex.task.Manager;

public class QueryUserTaskListReq {
    public String appCode = Manager.getInstance().getAppCode();
    public long userId;
    public String source;

    /** The user's count of luck red packets (source "11") today. */
    public static QueryUserTaskListReq createLuckRedPacket(long uuid) {
        QueryUserTaskListReq req = new QueryUserTaskListReq();
        req.userId = uuid;
        req.source = "11";
        return req;
    }
}
