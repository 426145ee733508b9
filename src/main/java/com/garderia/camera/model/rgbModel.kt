/*
 * Red, green and blue channel values, stored as mutable Longs and held by PhotoFilterModel.
 */
package com.garderia.camera.model

data class rgbModel(var r: Long, var g: Long, var b: Long)
