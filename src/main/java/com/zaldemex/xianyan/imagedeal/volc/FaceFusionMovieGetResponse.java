/*
 * Fastjson result of polling a face-fusion movie task. Top-level fields hold code, message,
 * request id, numeric status and time_elapsed as a string.
 */
package com.zaldemex.xianyan.imagedeal.volc;

import com.alibaba.fastjson.annotation.JSONField;

public class FaceFusionMovieGetResponse {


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
     * Unlike the outer status, this status is a String, and resp_data is kept as raw text.
     */
    public static class Data{

        @JSONField(name = "resp_data")
        public String respData;


        @JSONField(name = "status")
        public String status;


    }

}
