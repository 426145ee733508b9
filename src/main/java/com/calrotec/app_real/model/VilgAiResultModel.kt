/*
 * Holds only the integer task id that is read through VilgAiModel.data.
 */
package com.calrotec.app_real.model

data class VilgAiResultModel(
    val taskId: Int
)
