/*
 * Nests a non-null QueryVilgAiResultModel under data, next to a log id.
 */
package com.calrotec.app_real.model

data class QueryVilgAiModel(val data: QueryVilgAiResultModel, val log_id: Long)
