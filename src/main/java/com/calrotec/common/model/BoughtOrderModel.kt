/*
 * One order record; all seven fields are required and non-null, with times kept as strings.
 */
package com.calrotec.common.model

data class BoughtOrderModel(
    val createTime: String,
    val payChannel: String,
    val payOrderId: Long,
    val payedTime: String,
    val productName: String,
    val realTotalFee: Int,
    val refundStatus: String
)
