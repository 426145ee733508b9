/*
 * Envelope of an API reply; BaseRepository.call reads its code, msg and data.
 */
package com.calrotec.common.api.base

data class BaseResponse<T>  (
    var code: Int,
    var msg: String,
    var data: T,
    var succ: Boolean)
