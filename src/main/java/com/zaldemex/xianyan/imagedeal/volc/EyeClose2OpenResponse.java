package com.zaldemex.xianyan.imagedeal.volc;

import com.volcengine.service.visual.model.response.VisualBaseResponse;

/** Response of EyeClose2Open: the base fields and the result image (base64). */
public class EyeClose2OpenResponse extends VisualBaseResponse {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String image;

        public String getImage() {
            return image;
        }
    }
}
