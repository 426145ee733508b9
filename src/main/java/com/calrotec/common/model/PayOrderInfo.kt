/*
 * Groups order fields with a nested WeChatPay value; payOrderId is a Number, so any numeric type
 * fits.
 */
package com.calrotec.common.model

data class PayOrderInfo(
    val executeTime: String,
    val payOrderId: Number,
    val payParam: WeChatPay,
    val payStr: String,
    val prePayNo: String
)
