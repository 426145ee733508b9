/*
 * Supplies the photo path and the filter catalogue to the shared filter screen base class. start
 * stores the path in the launching intent under "extra_file_path", which provideFilePath reads
 * back. createFilterList joins three parallel lists into models by position: icon resource,
 * display name and numeric filter type.
 */
package com.garderia.camera.activity

import android.content.Intent
import com.calrotec.common.model.PhotoFilterModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.garderia.camera.R
import com.garderia.camera.base.BasePhotoFilterActivity

class PhotoFilterActivity : BasePhotoFilterActivity() {

    companion object Launcher {
        fun start(filePath: String) {
            val intent = Intent(Utils.getApp(), PhotoFilterActivity::class.java)
            intent.putExtra("extra_file_path", filePath)
            ActivityUtils.startActivity(intent)
        }
    }


    override fun provideFilePath(): String {
        // A missing extra yields an empty string rather than null.
        return intent.getStringExtra("extra_file_path") ?: ""
    }

    override fun createFilterList(): ArrayList<PhotoFilterModel> {

        val filters = arrayListOf(
        R.mipmap.icon_photo_filter_1,
        R.mipmap.icon_photo_filter_2,
        R.mipmap.icon_photo_filter_3,
        R.mipmap.icon_photo_filter_4,
        R.mipmap.icon_photo_filter_5,
        R.mipmap.icon_photo_filter_6,
        R.mipmap.icon_photo_filter_7,
        R.mipmap.icon_photo_filter_8,
        R.mipmap.icon_photo_filter_9,
        R.mipmap.icon_photo_filter_10,
        R.mipmap.icon_photo_filter_11,
        R.mipmap.icon_photo_filter_12,
        R.mipmap.icon_photo_filter_13,
    )
    // 滤镜名称
    val filterNames = arrayListOf(
        "原图",
        "白茶",
        "白皙",
        "初夏",
        "奶咖",
        "微风",
        "暖阳",
        "清透",
        "甜薄荷",
        "日系",
        "星光",
        "阳光",
        "甜心",
    )

    // 滤镜类型
    val filterTypes = arrayListOf(
        11,
        1,
        2,
        3,
        50,
        52,
        6,
        9,
        10,
        55,
        56,
        57,
        60,
    )
        val list: ArrayList<PhotoFilterModel> = ArrayList()
        // The loop uses filters' size to index all three lists. Each list holds 13 entries, so
        // growing only filters makes filterTypes[i] throw, while extra names or types are ignored.
        for (i in filters.indices) {
            // Arguments are index, type code, icon, name, a flag and null. The flag is true only
            // for index 1, the second entry: i = 1 gives type 1, icon_photo_filter_2 and true,
            // while i = 0 gives type 11 and false.
            val photoFilterModel = PhotoFilterModel(
                i,
                filterTypes[i],
                filters[i],
                filterNames[i],
                i == 1,
                null
            )
            list.add(photoFilterModel)
        }

        return list
    }
}
