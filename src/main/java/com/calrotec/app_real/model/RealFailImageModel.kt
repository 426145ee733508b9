/*
 * Serializable holder for a nullable list of image strings, where null and an empty list are
 * distinct states.
 */
package com.calrotec.app_real.model

import java.io.Serializable

data class RealFailImageModel(
    var imgList : List<String>? = null
) : Serializable
