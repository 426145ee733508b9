package com.zaldemex.xianyan.imagedeal.volc;

/** Response of EyeClose2Open: the base fields and the result image (base64). */
public class EyeClose2OpenResponse extends ImageResultResponse {
}
