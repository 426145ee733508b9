/*
 * Holds a log id and an image string as read-only values.
 */
package com.calrotec.app_real.model

data class BaiDuCommonModel(val log_id: Long, val image: String)
