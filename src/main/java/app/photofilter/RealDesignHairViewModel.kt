/*
 * Runs hair design generation. generateFromPhoto passes the photo path and the filter's http image
 * URL to getAiFaceData. That method fetches the face response on the IO dispatcher, parses it, and
 * posts either success or an error message.
 */
package app.photofilter

import androidx.lifecycle.viewModelScope
import app.preview.DebugLog
import app.service.HairService
import com.google.gson.reflect.TypeToken
import com.calrotec.app_real.model.BaiDuFaceModel
import com.calrotec.app_real.model.RealBaiDuBaseResponse
import com.calrotec.app_real.model.RealPhotoFilterModel
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 实时设计头发ViewModel实现
 * 处理基于AI的实时设计头发功能
 */
class RealDesignHairViewModel : PhotoFilterViewModel() {

    /**
     * 获取人脸数据
     */
    fun getAiFaceData(imgUrl: String, uploadedImageUrl: String) {
        viewModelScope.launch {
            // postValue is used below because this block runs off the main thread.
            withContext(Dispatchers.IO) {
                try {
                    val response = HairService.fetchAiFace(imgUrl, uploadedImageUrl)
                    // A null response posts nothing, so observers get neither success nor error.
                    response?.let {
                        // The anonymous TypeToken keeps the generic argument, so Gson builds
                        // BaiDuFaceModel data instead of untyped maps.
                        val bean = GsonUtils.fromJson<RealBaiDuBaseResponse<BaiDuFaceModel>>(it, object :
                            TypeToken<RealBaiDuBaseResponse<BaiDuFaceModel>>() {}.type)

                        // An error_code of 0 means success. Any other code forwards the server's
                        // error_msg.
                        if (bean.error_code == 0) {
                            successResponseLiveData.postValue(bean)
                        } else {
                            errorMessage.postValue(bean.error_msg)
                        }
                        DebugLog.logError(bean.toString())
                    }
                } catch (e: Exception) {
                    // Any exception, including a JSON parse failure, is reported with the same
                    // fixed message.
                    errorMessage.postValue("生成失败")
                }

            }
        }
    }


    override fun generateFromPhoto(filePath: String, info: RealPhotoFilterModel) {
        // If the model has no httpImgUrl, this throws before any request starts.
        getAiFaceData(filePath,info.httpImgUrl!!);

    }

}
