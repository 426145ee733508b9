/*
 * Immutable record of country, province, city, chanel, vip_statue and three cumulative Int totals.
 */
package com.calrotec.common.model

data class TrackUserInfo(
    val country: String,
    val province: String,
    val city: String,
    val chanel: String,
    val vip_statue: Boolean,
    val total_pay_amount: Int,   //累计支付金额
    val total_ad_click: Int,      //累计广告点击
    val total_ad_revenue:Int
)
