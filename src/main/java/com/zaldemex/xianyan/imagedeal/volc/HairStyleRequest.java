/*
 * Fastjson request body for the hairstyle call. It holds one base64 image, a hair_type code and a
 * do_risk flag.
 */
package com.zaldemex.xianyan.imagedeal.volc;

import com.alibaba.fastjson.annotation.JSONField;

public class HairStyleRequest {


    @JSONField(name = "image_base64")
    public String imageBase64;//传入图像的二进制数据（base64编码）


    /**
     * 头发类型
     */
    @JSONField(name = "hair_type")
    public String hairType = "0";

    /**
     * 是否进行结果审核
     */
    @JSONField(name = "do_risk")
    public boolean doRisk = true;

    public String getHairType() {
        return hairType;
    }


    public String getImageBase64() {
        return imageBase64;
    }


    public boolean isDoRisk() {
        return doRisk;
    }

    public void setDoRisk(boolean doRisk) {
        this.doRisk = doRisk;
    }

    /**
     * Any string is accepted here without validation, and it is serialized exactly as given.
     */
    public void setHairType(String hairType) {
        this.hairType = hairType;
    }


    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }
}
