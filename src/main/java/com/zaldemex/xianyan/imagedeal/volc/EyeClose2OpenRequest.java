package com.zaldemex.xianyan.imagedeal.volc;

import fieldannotation.ParamName;

/**
 * Carries the image only; imageBase64 stays null until set.
 */
public class EyeClose2OpenRequest {


    @ParamName(name = "image_base64")
    public String imageBase64;//传入图像的二进制数据（base64编码）


    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }
}
