/*
 * Fastjson request body for image-to-image stylisation. reqKey defaults to "img2img_style", and
 * the body carries base64 images, a prompt, a float strength and a seed.
 */
package com.zaldemex.xianyan.imagedeal.volc;

import com.alibaba.fastjson.annotation.JSONField;

public class Img2ImgStyleRequest {

    /**
     * 调用服务的请求标识
     */
    @JSONField(name = "req_key")
    public String reqKey = "img2img_style";//调用服务的请求标识

    /**
     * 传入图像的二进制数据（base64编码）
     */

    @JSONField(name = "binary_data_base64")
    public String[] binaryDataBase64;

    /**
     * 提示文本
     */

    @JSONField(name = "prompt")
    public String prompt = "";

    /**
     * Defaults to 0.5. The float is a primitive, so it is always serialized.
     */
    @JSONField(name = "strength")
    public float strength = 0.5f;


    /**
     * A boxed Integer that defaults to 0. setSeed(null) leaves it null, and fastjson by default
     * omits null fields.
     */
    @JSONField(name = "seed")
    public Integer seed = 0;

    public void setBinaryDataBase64(String[] binaryDataBase64) {
        this.binaryDataBase64 = binaryDataBase64;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    /**
     * Overrides the default service key, so other request keys can reuse this same body.
     */
    public void setReqKey(String reqKey) {
        this.reqKey = reqKey;
    }

    public void setSeed(Integer seed) {
        this.seed = seed;
    }

    public void setStrength(float strength) {
        this.strength = strength;
    }

    public String[] getBinaryDataBase64() {
        return binaryDataBase64;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getReqKey() {
        return reqKey;
    }

    public Integer getSeed() {
        return seed;
    }

    public float getStrength() {
        return strength;
    }
}
