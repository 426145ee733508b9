/*
 * Every field defaults to null; person_info lists PersonInfo entries with position, size and
 * score, kept beside a separate person_num count and three string fields.
 */
package com.calrotec.app_real.model

data class BaiduChangeBgModel(
    val foreground: String? = null,
    val labelmap: String? = null,
    val log_id: Long? = null,
    val person_info: List<PersonInfo>? = null,
    val person_num: Int? = null,
    val scoremap: String? = null,
    val error_msg: String? = null, // 发生错误时返回
    val error_code: Int? = null // 发生错误时返回
)
