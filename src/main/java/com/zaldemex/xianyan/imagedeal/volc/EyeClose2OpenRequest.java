/*
 * Fastjson request body that carries a single base64 image under the key image_base64, with a
 * matching getter and setter.
 */
package com.zaldemex.xianyan.imagedeal.volc;

import com.alibaba.fastjson.annotation.JSONField;

public class EyeClose2OpenRequest {


    @JSONField(name = "image_base64")
    public String imageBase64;//传入图像的二进制数据（base64编码）


    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }
}
