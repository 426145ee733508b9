/*
 * Wraps a single integer errCode; as a data class, events with equal codes compare equal.
 */
package com.calrotec.common.model

data class PayResultEvent(
    val errCode: Int
)
