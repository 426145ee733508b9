/*
 * Fastjson request body for the FacePretty call. It holds one base64 image and a do_risk flag that
 * defaults to true.
 */
package com.zaldemex.xianyan.imagedeal.volc;

import com.alibaba.fastjson.annotation.JSONField;

public class FacePrettyRequest {


    @JSONField(name = "image_base64")
    public String imageBase64;//传入图像的二进制数据（base64编码）

    /**
     * 是否进行结果审核
     */
    @JSONField(name = "do_risk")
    public boolean doRisk = true;


    public String getImageBase64() {
        return imageBase64;
    }


    public boolean isDoRisk() {
        return doRisk;
    }

    /**
     * do_risk is a primitive boolean, so it is always sent. Turning the review off needs an
     * explicit false.
     */
    public void setDoRisk(boolean doRisk) {
        this.doRisk = doRisk;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

}
