/*
 * Immutable, Serializable user record; only headImg and invalidTime may be null.
 */
package com.calrotec.common.model

import java.io.Serializable

/**
 * isMember is a String, while isBindPhone is an Int.
 */
data class UserInfoModel(val userId: String,
                         val name: String,
                         val headImg: String?,
                         val invalidTime: String?,
                         val isMember: String,
                         val userType: String,
                         val isBindPhone: Int):Serializable
