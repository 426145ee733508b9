/*
 * Pairs a VilgAiResultModel carrying a task id with a log id from the same response.
 */
package com.calrotec.app_real.model

data class VilgAiModel(
    val data: VilgAiResultModel,
    val log_id: Long
)
