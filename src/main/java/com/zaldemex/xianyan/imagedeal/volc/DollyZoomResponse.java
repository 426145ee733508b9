package com.zaldemex.xianyan.imagedeal.volc;

import com.volcengine.service.visual.model.response.VisualBaseResponse;

/** Response of Img2Video3D: the base fields and the result video (base64). */
public class DollyZoomResponse extends VisualBaseResponse {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The field name must stay as it is: fastjson maps the JSON key binary_data_base64 onto
         * it.
         */
        public String binary_data_base64;

        public String getBinary_data_base64() {
            return binary_data_base64;
        }
    }
}
