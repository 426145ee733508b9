/*
 * Every field defaults to null, so an instance can hold either the log id and image or, as its
 * comments note, an error message and code.
 */
package com.calrotec.app_real.model

data class BaiduCartoonFaceModel(
    val log_id: Long? = null,
    val image: String? = null,
    val error_msg: String? = null, // 发生错误时返回
    val error_code: Int? = null // 发生错误时返回
)
