/*
 * A template with thumbnail and enlarged image resource ids, a name, a URL and a mutable show
 * flag.
 */
package com.garderia.camera.model

import java.io.Serializable

data class TempleModel(
    val index: Int,
    val imgResource: Int,
    val enlargeImgResource: Int,
    val name: String,
    val httpUrl: String,
    var show: Boolean,
) : Serializable
