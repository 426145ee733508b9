/*
 * Mutable, Serializable holder of r, g and b as Long values.
 */
package com.calrotec.common.model

import java.io.Serializable

data class rgbModel(var r: Long, var g: Long, var b: Long): Serializable
