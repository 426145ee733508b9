/*
 * Carries an app code and a profile key; both are required strings.
 */
package com.calrotec.common.model

data class ConfigModelReq(
    val appCode: String,
    val profileKey: String
)
