/*
 * Fastjson request body for the image-to-video call. req_key defaults to "img2video3d", and the
 * images travel as an array of base64 strings. The getters and setters just mirror the public
 * fields.
 */
package com.zaldemex.xianyan.imagedeal.volc;

import com.alibaba.fastjson.annotation.JSONField;

public class DollyZoomRequest {


    @JSONField(name = "req_key")
    public String req_key = "img2video3d";//调用服务的请求标识


    @JSONField(name = "binary_data_base64")
    public String[] binary_data_base64;//传入图像的二进制数据（base64编码）

    public String[] getBinary_data_base64() {
        return binary_data_base64;
    }

    public String getReq_key() {
        return req_key;
    }

    public void setBinary_data_base64(String[] binary_data_base64) {
        this.binary_data_base64 = binary_data_base64;
    }

    public void setReq_key(String req_key) {
        this.req_key = req_key;
    }
}
