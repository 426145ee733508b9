/*
 * Builds a face photo-filter screen on top of RealBasePhotoFilterActivity. It supplies the AI view
 * model, three filter lists built from FilterSource id and name lists, and the file path and entry
 * type from the launching Intent. launch() fills that Intent.
 */
package com.calrotec.app_real.activity

import android.content.Intent
import androidx.activity.viewModels
import com.calrotec.app_real.model.RealPhotoFilterModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import app.data.FilterSource
import photofilter.AiViewModel

class RealAiFaceActivity : RealBasePhotoFilterActivity() {
    private val faceViewModel: AiViewModel by viewModels<AiViewModel>()
    override fun getPhotoFilterViewModel(): AiViewModel {
        return faceViewModel
    }

    /**
     * The preset list and getFilterModels use the same face lists, while the alternate presets use
     * the other lists.
     */
    override fun getPresetFilters(): ArrayList<RealPhotoFilterModel> = buildModels(
        FilterSource.faceIds(),
        FilterSource.faceNames()
    )

    override fun getAltPresetFilters(): ArrayList<RealPhotoFilterModel> = buildModels(
        FilterSource.otherIds(),
        FilterSource.otherNames()
    )

    override fun getFilterModels(): ArrayList<RealPhotoFilterModel> = buildModels(
        FilterSource.faceIds(),
        FilterSource.faceNames()
    )

    /**
     * Pairs ids[i] with names[i] and uses i for the first two fields. Only index 0 starts
     * selected. An empty ids list gives an empty result, and names shorter than ids throws
     * IndexOutOfBoundsException.
     */
    private fun buildModels(ids: List<Int>, names: List<String>): ArrayList<RealPhotoFilterModel> {
        val models = ArrayList<RealPhotoFilterModel>()
        for (index in ids.indices) {
            val selected = index == 0
            models.add(
                RealPhotoFilterModel(
                    index,
                    index,
                    ids[index],
                    "",
                    selected,
                    null,
                    null,
                    names[index]
                )
            )
        }
        return models
    }

    /**
     * Defaults to 2 when the extra is absent.
     */
    override fun getEnterType(): Int = intent.getIntExtra("enterType", 2)

    /**
     * A missing path becomes an empty string.
     */
    override fun getFilePath(): String = intent.getStringExtra("filePath") ?: ""

    companion object Launcher {
        /**
         * 启动 RealAiFaceActivity
         * @param filePath 文件路径
         * @param enterType 进入类型
         */
        fun launch(filePath: String, enterType: Int) {
            // These extra keys must match the ones read by getEnterType and getFilePath.
            val intent =
                Intent(Utils.getApp(), RealAiFaceActivity::class.java).apply {
                    putExtra("filePath", filePath)
                    putExtra("enterType", enterType)
                }
            ActivityUtils.startActivity(intent)
        }
    }
}
