/*
 * Fastjson request body for the portrait effect call. The image is sent as base64 or as a URL,
 * along with a style type and a return type. Both image fields default to "" instead of null, so
 * both keys are serialized even when only one is set.
 */
package com.zaldemex.xianyan.imagedeal.volc;

import com.alibaba.fastjson.annotation.JSONField;

public class VisualPotraitEffectRequest {

    @JSONField(name = "image_base64")
    public String imageBase64 = "";//传入图像的二进制数据（base64编码）

    @JSONField(name = "image_url")
    public String imageUrl = "";//传入图像的链接

    /**
     * Defaults to "pixar" when no other type is set.
     */
    @JSONField(name = "type")
    public String type = "pixar";

    /**
     * A boxed Integer that defaults to 0. Setting it to null lets fastjson omit it.
     */
    @JSONField(name = "return_type")
    public Integer  returnType = 0;

    public String getImageBase64() {
        return imageBase64;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getReturnType() {
        return returnType;
    }

    public String getType() {
        return type;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setReturnType(Integer returnType) {
        this.returnType = returnType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
