/*
 * Gson request body naming the app and the user. Both fields are filled from the Manager singleton
 * at construction, and the user id is turned into text with String.valueOf.
 */
package com.zaldelix.camera.task.api.model;

import com.jalrabex.task.Manager;

import com.google.gson.annotations.SerializedName;

public class QueryUserSignReq {

    /**
     * 应用标识
     */
    @SerializedName("appCode")
    public String appCode = Manager.getInstance().getAppCode();

    /**
     * 用户标识
     */
    @SerializedName("userId")
    public String userId = String.valueOf(Manager.getInstance().getUuid());
}
