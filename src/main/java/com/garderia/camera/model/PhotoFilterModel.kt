/*
 * One filter choice's display data, with optional colour values, age info and a remote image URL.
 */
package com.garderia.camera.model

import app.model.AgeInfo

data class PhotoFilterModel(
    var index: Int,
    var code: Int,
    var img: Int,
    var text: String,
    var type: String,
    var show: Boolean,
    var rgbModel: rgbModel? = null,
    var ageInfo: AgeInfo? = null,
    var httpImgUrl: String? = null,
)
