package com.zaldemex.xianyan.imagedeal.volc;

import fieldannotation.ParamName;

/**
 * Response to the submit call; data holds the task to poll.
 */
public class FaceFusionMovieResponse {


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
         * Field name notwithstanding, this maps task_id, the value to pass to
         * FaceFusionMovieGetRequest.taskId.
         */
        @ParamName(name = "task_id")
        public String videoUrl;
    }

}
