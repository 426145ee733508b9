/*
 * Immutable, Serializable holder of eight String fields.
 */
package com.calrotec.common.model

import java.io.Serializable

/**
 * The backticks let a field be named package, which is a Kotlin keyword.
 */
data class WeChatPay(
    val appId: String,
    val nonceStr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val signType: String,
    val timeStamp: String) : Serializable {

}
