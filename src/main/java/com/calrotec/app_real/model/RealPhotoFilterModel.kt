/*
 * Holds one filter option: index, code, img int, label text and a show flag, plus an optional
 * rgbModel, AgeInfo and HTTP image URL.
 */
package com.calrotec.app_real.model

import app.model.AgeInfo

data class RealPhotoFilterModel(
    var index: Int,
    var code: Int,
    var img: Int,
    var text: String,
    var show: Boolean,
    var rgbModel: rgbModel? = null,
    var ageInfo: AgeInfo? = null,
    var httpImgUrl: String? = null
)
