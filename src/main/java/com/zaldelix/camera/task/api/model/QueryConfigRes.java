package com.zaldelix.camera.task.api.model;

import apiannotation.ApiParam;

/**
 * Both fields stay null until the response is filled in.
 */
public class QueryConfigRes {

    /**
     * 档案标识
     */
    @ApiParam("profileKey")
    public String profileKey;

    /**
     * 档案内容
     */
    @ApiParam("profileValue")
    public String profileValue;

}
