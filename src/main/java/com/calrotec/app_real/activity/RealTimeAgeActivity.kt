/*
 * Screen that shows a photo with a row of six age filters (10, 18, 30, 40, 50 and 60), inheriting
 * the filter behaviour from RealBasePhotoFilterActivity. Callers open it through start, which
 * stores the photo path and entry type as intent extras that getFilePath and getEnterType later
 * read back. getFilterModels builds the filter list and getPhotoFilterViewModel hands over the
 * activity-scoped view model.
 */
package com.calrotec.app_real.activity

import android.content.Intent
import androidx.activity.viewModels
import com.calrotec.app_real.R
import com.calrotec.app_real.model.RealPhotoFilterModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import app.model.AgeInfo
import app.photofilter.RealTimeAgeViewModel

/**
 *  des：时间转化器页面
 */
class RealTimeAgeActivity : RealBasePhotoFilterActivity() {


    companion object {
        /**
         * Starts from the application context via ActivityUtils; the extra keys must stay
         * identical to those read in getEnterType and getFilePath.
         */
        fun start(filePath: String, enterType: Int) {
            val intent =
                Intent(Utils.getApp(), RealTimeAgeActivity::class.java)
            intent.putExtra("filePath", filePath)
            intent.putExtra("enterType", enterType)
            ActivityUtils.startActivity(intent)
        }
    }


    /**
     * Created lazily on first access and scoped to this activity, so it outlives configuration
     * changes.
     */
    val viewModel: RealTimeAgeViewModel by viewModels()

    override fun getPhotoFilterViewModel(): RealTimeAgeViewModel {
        return viewModel
    }

    override fun getFilterModels(): ArrayList<RealPhotoFilterModel> {
        // Each drawable pairs by index with the age at the same position in ages; both lists
        // must keep the same length and order, or a label would show the wrong age or indexing
        // would go out of bounds.
        val drawableIds = arrayListOf(
            R.mipmap.ic_num_ten,
            R.mipmap.ic_num_eighteen,
            R.mipmap.ic_num_thirty,
            R.mipmap.ic_num_forty,
            R.mipmap.ic_num_fifty,
            R.mipmap.ic_num_sixty
        )

        val ages = arrayListOf(10L, 18L, 30L, 40L, 50L, 60L)



        val filterModels = arrayListOf<RealPhotoFilterModel>().apply {
            // For example, index 2 yields both ids 2, the thirty drawable, label "30" and AgeInfo
            // age 30.
            repeat(drawableIds.size) { index ->
                val isSelected = index == 0 // 第一个模板默认选中
                add(
                    RealPhotoFilterModel(
                        index,
                        index,
                        drawableIds[index],
                        ages[index].toString(),
                        isSelected,
                        null,
                        AgeInfo().apply {
                            age = ages[index]
                        }))

            }
        }
        return filterModels
    }

    override fun getEnterType(): Int {
        // Falls back to 1 when no entry type was passed.
        return intent.getIntExtra("enterType", 1)
    }

    override fun getFilePath(): String {
        // An empty string stands in when the extra is missing.
        return intent.getStringExtra("filePath") ?: ""
    }

}
