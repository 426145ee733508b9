package com.zaldemex.xianyan.imagedeal.volc;

import com.volcengine.service.visual.model.response.VisualBaseResponse;

/** A visual response whose data is one result image (base64). */
public class ImageResultResponse extends VisualBaseResponse {
    /**
     * Stays null when the response has no data object; check it before getImage.
     */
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
