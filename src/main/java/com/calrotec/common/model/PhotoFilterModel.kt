/*
 * Holds mutable index, code, img, text and show values, plus an optional rgbModel that defaults to
 * null.
 */
package com.calrotec.common.model

data class PhotoFilterModel(
    var index: Int,
    var code: Int,
    var img: Int,
    var text: String,
    var show: Boolean,
    var rgbModel: rgbModel? = null
)
