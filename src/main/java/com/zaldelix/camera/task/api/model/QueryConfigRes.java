/*
 * Gson-mapped pair of a profile key and its profile value, with both kept as plain strings.
 */
package com.zaldelix.camera.task.api.model;

import com.google.gson.annotations.SerializedName;

public class QueryConfigRes {

    /**
     * 档案标识
     */
    @SerializedName("profileKey")
    public String profileKey;

    /**
     * 档案内容
     */
    @SerializedName("profileValue")
    public String profileValue;

}
