/*
 * Fastjson result of an image-to-image style call. It carries a numeric code, a message, a request
 * id, a boxed status, time_elapsed as a string, and a nested Data holding the output. message
 * defaults to "" and status defaults to 0, so either field reads as empty or zero, not null, when
 * the JSON leaves it out.
 */
package com.zaldemex.xianyan.imagedeal.volc;

import com.alibaba.fastjson.annotation.JSONField;

public class Img2ImgStyleResponse {

    /**
     * A primitive int, so a reply with no code field reads as 0.
     */
    @JSONField(name = "code")
    public int code;
    @JSONField(name = "data")
    public Data data;

    @JSONField(name = "message")
    public String message = "";

    @JSONField(name = "request_id")
    public String requestId;


    @JSONField(name = "status")
    public Integer status = 0;


    /**
     * The output image may arrive as base64 strings or as a URL. Either field stays null if its
     * key is absent from the JSON.
     */
    public static class Data {

        @JSONField(name = "binary_data_base64")
        public String[] binaryDataBase64;
        @JSONField(name = "image_url")
        public String imageUrl;

        public String[] getBinaryDataBase64() {
            return binaryDataBase64;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setBinaryDataBase64(String[] binaryDataBase64) {
            this.binaryDataBase64 = binaryDataBase64;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }


    /**
     * This is declared after Data but belongs to the outer response, not to Data.
     */
    @JSONField(name = "time_elapsed")
    public  String timeElapsed;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getRequestId() {
        return requestId;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTimeElapsed() {
        return timeElapsed;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTimeElapsed(String timeElapsed) {
        this.timeElapsed = timeElapsed;
    }
}
