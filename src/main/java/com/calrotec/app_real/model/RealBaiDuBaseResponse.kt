/*
 * Generic response wrapper that pairs an error code, message, log id and timestamp with a nullable
 * result of any type T.
 */
package com.calrotec.app_real.model

data class RealBaiDuBaseResponse<T>(
    val error_code: Int,
    val error_msg: String,
    val log_id: Long,
    val timestamp: Long,
    var result: T?
)
