package com.zaldemex.xianyan.imagedeal.volc;

/** Response of FacePretty: the base fields and the result image (base64). */
public class FacePrettyResponse extends ImageResultResponse {
}
