package com.zaldemex.xianyan.imagedeal.volc;

/** Response of HairStyle: the base fields and the result image (base64). */
public class HairStyleResponse extends ImageResultResponse {
}
