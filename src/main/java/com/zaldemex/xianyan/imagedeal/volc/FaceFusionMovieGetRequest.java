/*
 * Request body that polls a face-fusion movie task by task_id, using the same req_key as the
 * submit request.
 */
package com.zaldemex.xianyan.imagedeal.volc;

import com.alibaba.fastjson.annotation.JSONField;

public class FaceFusionMovieGetRequest {


    @JSONField(name = "req_key")
    public String reqKey = "facefusionmovie_standard";

    @JSONField(name = "task_id")
    public String taskId;


}
