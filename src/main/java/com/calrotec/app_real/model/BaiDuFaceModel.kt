/*
 * Wraps a single merge_image string as a read-only value.
 */
package com.calrotec.app_real.model

data class BaiDuFaceModel(val merge_image: String)
