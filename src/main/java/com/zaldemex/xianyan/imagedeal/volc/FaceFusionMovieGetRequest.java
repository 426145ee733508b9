package com.zaldemex.xianyan.imagedeal.volc;

import fieldannotation.ParamName;

/**
 * Uses the same req_key as the submit request, along with the returned task id.
 */
public class FaceFusionMovieGetRequest {


    @ParamName(name = "req_key")
    public String reqKey = "facefusionmovie_standard";

    @ParamName(name = "task_id")
    public String taskId;


}
