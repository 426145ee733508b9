/*
 * Keeps generated image URLs for a subclass, keyed by position, in separate maps per result type
 * and, for two of the types, per gender. putResult and getResult route by the same type codes and
 * by the gender at call time, so changing gender switches which map is read.
 */
package com.calrotec.app_real.activity

import app.user.Gender
import com.calrotec.common.ui.base.BaseActivity

abstract class RealTencentApiCacheActivity: BaseActivity() {
    protected var gender = Gender.WOMAN_CODE.value
    // 默认尺寸图片
    protected var defaultImages = HashMap<Int, String>()
    //原始图片
    protected var sourceImages = HashMap<Int, String>()
    // 最终结果图片
    protected var resultImages = HashMap<Int, String>()
    //男性变装图
    protected var manImages = HashMap<Int, String>()
    //女性变装图
    protected var womanImages = HashMap<Int, String>()
    protected var womanAvatars = HashMap<Int, String>()
    protected var manAvatars = HashMap<Int, String>()
    /**
     * Types 2 and 5 go to the map for the current gender and type 1 to sourceImages; any other
     * type is ignored, and an existing entry for the same position is overwritten.
     */
    protected fun putResult(type: Int, position: Int, resultImg: String) {
        when (type) {
            2 -> {
                if (gender == Gender.WOMAN_CODE.value) {
                    womanImages[position] = resultImg
                } else {
                    manImages[position] = resultImg
                }
            }
            5 -> {
                if (gender == Gender.WOMAN_CODE.value) {
                    womanAvatars[position] = resultImg
                } else {
                    manAvatars[position] = resultImg
                }
            }
            1 -> {
                sourceImages[position] = resultImg
            }
        }
    }

    /**
     * This mirrors putResult: with gender WOMAN_CODE, putResult(2, 4, url) then getResult(2, 4)
     * returns url, but after gender changes the same call reads manImages instead.
     */
    protected fun getResult(type: Int, position: Int): String {
        val result: String? = when (type) {
            2 -> {
                if (gender == Gender.WOMAN_CODE.value) {
                    womanImages[position]
                } else {
                    manImages[position]
                }
            }
            5 -> {
                if (gender == Gender.WOMAN_CODE.value) {
                     womanAvatars[position]
                } else {
                    manAvatars[position]
                }
            }
            1 -> {
                sourceImages[position]
            }
            else -> {
                ""
            }
        }
        // A missing position and an unknown type both come back as an empty string, never null.
        return result ?: ""
    }
}
