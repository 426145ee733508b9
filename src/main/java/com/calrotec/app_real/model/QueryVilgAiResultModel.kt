/*
 * Result record whose imgUrls list of ImgUrl carries the images; no field has a default, so every
 * field must be supplied when it is built.
 */
package com.calrotec.app_real.model

import java.util.ArrayList

data class QueryVilgAiResultModel(
    val createTime: String,
    val img: String,
    val imgUrls: ArrayList<ImgUrl>,
    val status: Int,
    val style: String,
    val taskId: Int,
    val text: String,
    val waiting: String
)
