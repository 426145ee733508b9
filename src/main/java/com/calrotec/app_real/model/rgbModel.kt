/*
 * Holds three mutable Long components r, g and b, which RealPhotoFilterModel can carry as an
 * optional field.
 */
package com.calrotec.app_real.model

data class rgbModel(
    var r : Long,
    var g : Long,
    var b : Long
)
