/*
 * Groups ten required, non-null string fields; none has a default, so callers must supply every
 * one.
 */
package com.calrotec.common.model

data class CreateUserReq(
    val appCode: String,
    val deviceId: String,
    val userType: String,
    val deviceBrand: String,
    val systemVersions: String,
    val appVersions: String,
    val putChannel: String,
    val oaId: String,
    val androidId: String,
    val groupType: String
)
