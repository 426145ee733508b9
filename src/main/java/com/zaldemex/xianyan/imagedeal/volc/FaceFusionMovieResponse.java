/*
 * Fastjson reply to a face-fusion movie submission. It holds code, message, request id, numeric
 * status and time taken.
 */
package com.zaldemex.xianyan.imagedeal.volc;

import com.alibaba.fastjson.annotation.JSONField;

public class FaceFusionMovieResponse {


    @JSONField(name = "code")
    public int code;

    @JSONField(name = "data")
    public Data data;

    @JSONField(name = "message")
    public String message;


    @JSONField(name = "request_id")
    public String requestId;


    @JSONField(name = "status")
    public int status;


    @JSONField(name = "time_elapsed")

    public  String timeElapsed;



    /**
     * This holds only the new task's id. That id must be kept in order to poll for the result.
     */
    public static class Data{

        /**
         * The submitted task's id, the value to pass to FaceFusionMovieGetRequest.taskId.
         */
        @JSONField(name = "task_id")
        public String taskId;
    }

}
