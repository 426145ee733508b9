/*
 * Runs the AI-face request for a photo and template on the IO dispatcher inside viewModelScope. It
 * parses the JSON reply with Gson into a typed response, then posts either that response to
 * responseLiveData or the server's error message to errorMessage. Any exception posts a fixed
 * failure text instead.
 */
package photofilter

import androidx.lifecycle.viewModelScope
import app.photofilter.PhotoFilterViewModel
import app.preview.DebugLog
import app.service.HairService
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.GsonUtils
import com.calrotec.app_real.model.BaiDuFaceModel
import com.calrotec.app_real.model.RealBaiDuBaseResponse
import com.calrotec.app_real.model.RealPhotoFilterModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** AI face: the photo's face merged into the chosen template (httpImgUrl); the answer goes to responseLiveData. */
class AiViewModel : PhotoFilterViewModel() {

    override fun generateFromPhoto(filePath: String, info: RealPhotoFilterModel) {
        // The !! throws before the coroutine starts when the model has no template URL, so the
        // catch below does not see that error.
        val template = info.httpImgUrl!!
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // A null reply posts nothing to either LiveData, so the screen gets no answer
                    // at all.
                    HairService.fetchAiFace(filePath, template)?.let {
                        // The anonymous TypeToken subclass keeps the generic argument
                        // BaiDuFaceModel, which Gson needs to build the nested model.
                        val bean = GsonUtils.fromJson<RealBaiDuBaseResponse<BaiDuFaceModel>>(it, object :
                            TypeToken<RealBaiDuBaseResponse<BaiDuFaceModel>>() {}.type)
                        // postValue is needed because this runs on an IO thread, not the main
                        // thread.
                        if (bean.error_code == 0) responseLiveData.postValue(bean) else errorMessage.postValue(bean.error_msg)
                        DebugLog.logError(bean.toString())
                    }
                } catch (e: Exception) {
                    // A failed request and unparsable JSON both end up here.
                    errorMessage.postValue("生成失败")
                }
            }
        }
    }
}
