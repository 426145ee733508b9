/*
 * Caches result image paths by filter index, but only for the PIC_DESIGN_FILTER type. For other
 * types, put ignores the value and get returns an empty string, which callers treat as a cache
 * miss.
 */
package com.garderia.camera.base

import com.calrotec.common.ui.base.BaseActivity
import design.PicDesignType

abstract class TencentApiCacheActivity  : BaseActivity() {

    protected val resultImagePaths = HashMap<Int, String>()

    fun putResultImage(type: Int, index: Int, resultImg: String) {
        when(type){
            PicDesignType.PIC_DESIGN_FILTER.value->{
                resultImagePaths[index] =resultImg
            }
        }
    }

    fun getResultImage(type: Int, index: Int): String {
        return when (type) {
            PicDesignType.PIC_DESIGN_FILTER.value -> resultImagePaths[index] ?: ""
            else -> ""
        }
    }
}
