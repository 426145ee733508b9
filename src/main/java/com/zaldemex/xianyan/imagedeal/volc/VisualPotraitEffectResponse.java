/*
 * Response for the portrait effect call. It extends the library's VisualBaseResponse and adds a
 * typed data section.
 */
package com.zaldemex.xianyan.imagedeal.volc;

import com.volcengine.service.visual.model.response.VisualBaseResponse;

import com.alibaba.fastjson.annotation.JSONField;

public class VisualPotraitEffectResponse  extends VisualBaseResponse {

    @JSONField(name = "data")
    public PotraitEffectData data;


    /**
     * Holds the result image both as a URL and as an image string. Either may be null when its key
     * is missing.
     */
    public static class PotraitEffectData{
        @JSONField(name = "image_url")
        public String imageUrl;


        @JSONField(name = "image")
        public String image;

        public String getImage() {
            return image;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * These accessors let serialization and callers reach the subclass's own data field.
     */
    public PotraitEffectData getData() {
        return data;
    }

    public void setData(PotraitEffectData data) {
        this.data = data;
    }


}
