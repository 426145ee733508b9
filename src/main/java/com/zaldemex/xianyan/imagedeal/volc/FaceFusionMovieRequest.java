/*
 * Fastjson body that submits a face-fusion movie task. It carries the face as base64 strings or an
 * image URL, plus a video URL.
 */
package com.zaldemex.xianyan.imagedeal.volc;

import com.alibaba.fastjson.annotation.JSONField;

public class FaceFusionMovieRequest {


    @JSONField(name = "req_key")
    public String reqKey = "facefusionmovie_standard";

    @JSONField(name = "binary_data_base64")
    public String[] binaryDataBase64;//传入图像的二进制数据（base64编码）

    @JSONField(name = "image_url")
    public String imageUrl;


    /**
     * A primitive boolean, so it is always serialized, as false unless it is set.
     */
    @JSONField(name = "enable_face_beautify")
    public boolean enableFaceBeautify = false; //是否打开美颜开关


    @JSONField(name = "video_url")
    public String videoUrl;


}
