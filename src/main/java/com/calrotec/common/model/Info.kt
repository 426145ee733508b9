package com.calrotec.common.model

/** The attribution answer inside ReYunBean: result is "organic" or the channel the install came from. */
data class Info(val result: String)
