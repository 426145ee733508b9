/*
 * Immutable pair of appCode and userId strings; equality compares both.
 */
package com.calrotec.common.model

data class QueryUserSignReq(
    val appCode: String,
    val userId: String
)
