package com.zaldemex.xianyan.imagedeal.volc;

import fieldannotation.ParamName;

/**
 * The outer status is an int, while Data.status is a string; keep those types when mapping.
 */
public class FaceFusionMovieGetResponse {


    @ParamName(name = "code")
    public int code;

    @ParamName(name = "data")
    public Data data;

    @ParamName(name = "message")
    public String message;


    @ParamName(name = "request_id")
    public String requestId;


    @ParamName(name = "status")
    public int status;


    @ParamName(name = "time_elapsed")

    public  String timeElapsed;


    public static class Data{

        /**
         * Raw result payload kept as a string without parsing.
         */
        @ParamName(name = "resp_data")
        public String respData;


        @ParamName(name = "status")
        public String status;


    }

}
