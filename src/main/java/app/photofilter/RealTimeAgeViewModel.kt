/*
 * Runs age generation. generateFromPhoto passes the photo path and the filter's AgeInfo to
 * getTimeAgeData. That method calls AgeService on the IO dispatcher and posts either the result or
 * an error message.
 */
package app.photofilter

import androidx.lifecycle.viewModelScope
import app.model.AgeInfo
import app.preview.DebugLog
import app.service.AgeService
import com.calrotec.app_real.model.RealPhotoFilterModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 实时年龄ViewModel实现
 * 处理基于AI的实时年龄生成功能
 */
class RealTimeAgeViewModel : PhotoFilterViewModel() {

    fun getTimeAgeData(
        imgUrl: String,
        ageInfo: AgeInfo
    ) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val response = AgeService.generateTimeAge(imgUrl, ageInfo)
                    // A null response posts nothing.
                    response?.let {
                        // An empty or null data field counts as success, and the whole result is
                        // posted. A non-empty data string, such as "timeout", is posted as the
                        // error text.
                        if (it.data.isNullOrEmpty()) {
                            DebugLog.logError("api成功")
                            resultLiveData.postValue(it)
                        } else {
                            DebugLog.logError("api失败")
                            errorMessage.postValue(it.data)
                        }
                    }
                } catch (e: Exception) {
                    errorMessage.postValue("生成失败")
                }


            }
        }
    }

    override fun generateFromPhoto(filePath: String, info: RealPhotoFilterModel) {
        // If ageInfo is unset, this throws before the request starts.
        getTimeAgeData(filePath,info.ageInfo!!);
    }

}
