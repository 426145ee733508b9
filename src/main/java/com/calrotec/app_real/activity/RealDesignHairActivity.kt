/*
 * Opens a photo-filter screen for one image and gives the base activity its view model, filter
 * lists and launch values. launch puts the file path and entry type into the Intent, and
 * getFilePath and getEnterType read them back. Each filter list method passes parallel id and name
 * lists from FilterSource to buildFilterModels, and getFilterModels returns the same preset set as
 * getPresetFilters.
 */
package com.calrotec.app_real.activity

import android.content.Intent
import androidx.activity.viewModels
import app.data.FilterSource
import app.photofilter.RealDesignHairViewModel
import com.calrotec.app_real.model.RealPhotoFilterModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

class RealDesignHairActivity: RealBasePhotoFilterActivity() {

    companion object {
        fun launch(filePath: String, enterType: Int) {
            val intent = Intent(Utils.getApp(), RealDesignHairActivity::class.java);
            intent.putExtra("filePath", filePath)
            intent.putExtra("enterType", enterType)
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * The view model is created lazily on first access and is scoped to this activity, so the same
     * instance survives configuration changes.
     */
    val viewModel by viewModels<RealDesignHairViewModel>()

    override fun getPhotoFilterViewModel(): RealDesignHairViewModel {
        return viewModel
    }

    override fun getPresetFilters(): ArrayList<RealPhotoFilterModel> {
        return buildFilterModels(
            FilterSource.getPresetIds(),
            FilterSource.getPresetNames()
        )
    }

    override fun getAltPresetFilters(): ArrayList<RealPhotoFilterModel> {
        return buildFilterModels(
            FilterSource.getAltPresetIds(),
            FilterSource.getAltPresetNames()
        )
    }

    override fun getFilterModels(): ArrayList<RealPhotoFilterModel> {
        return buildFilterModels(
            FilterSource.getPresetIds(),
            FilterSource.getPresetNames()
        )
    }

    override fun getEnterType(): Int {
        // Falls back to 5 when the launch Intent carries no entry type.
        return intent.getIntExtra("enterType", 5);
    }

    override fun getFilePath(): String {
        // Gives an empty path when no file path was passed.
        return intent.getStringExtra("filePath") ?: "";
    }

    // The first model in the list starts out selected
    fun buildFilterModels(ids: List<Int>, names: List<String>): ArrayList<RealPhotoFilterModel> {
        val list = arrayListOf<RealPhotoFilterModel>()
        // Builds one model per id and uses the position as both of the first two fields. names
        // must be at least as long as ids, or names[i] throws. An empty ids list gives an empty
        // result.
        repeat(ids.size) { i ->
            list.add(
                RealPhotoFilterModel(
                    i,
                    i,
                    ids[i],
                    "",
                    i == 0,
                    null,
                    null,
                    names[i]
                )
            )
        }
        return list
    }
}
