/*
 * Gson request body asking for one config profile. appCode is read from the Manager singleton when
 * the object is constructed, and profileKey defaults to submit_audit_status.
 */
package com.zaldelix.camera.task.api.model;

import com.jalrabex.task.Manager;

import com.google.gson.annotations.SerializedName;

public class QueryConfigReq {

    /**
     * 应用标识
     */
    @SerializedName("appCode")
    public String appCode = Manager.getInstance().getAppCode();

    @SerializedName("profileKey")
    public String profileKey = "submit_audit_status";
}
