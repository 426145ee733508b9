/*
 * Wraps one image string; QueryVilgAiResultModel keeps a list of these in imgUrls.
 */
package com.calrotec.app_real.model

data class ImgUrl(val image: String)
