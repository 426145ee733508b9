/*
 * Holds two required string values, url_a and url_b, with no defaults.
 */
package com.calrotec.common.model

data class PayConfigModel(
    val url_a: String,
    val url_b: String
)
