/*
 * Runs remote photo and text tasks through HairService on the IO dispatcher inside viewModelScope
 * and publishes outcomes through LiveData fields that the UI observes. Each request launches its
 * own coroutine, so it is cancelled when the ViewModel is cleared. dispatchTaskType routes a state
 * code to either the change-background query or the cartoon-face query. Those two queries parse
 * the raw JSON reply with GsonUtils before posting a result. All requests report failures through
 * the single errorMessage field.
 */
package app.photofilter

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.media.BackgroundChanger
import app.preview.DebugLog
import app.service.HairService
import com.google.gson.reflect.TypeToken
import com.calrotec.app_real.model.BaiDuCommonModel
import com.calrotec.app_real.model.BaiduCartoonFaceModel
import com.calrotec.app_real.model.BaiduChangeBgModel
import com.calrotec.app_real.model.QueryVilgAiModel
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TransitionViewModel : BaseViewModel() {


     /**
      * Shared by every request, so an observer cannot tell which call produced a given message.
      */
     val errorMessage = MutableLiveData<String>()
     val commonResult = MutableLiveData<BaiDuCommonModel>()
     val cartoonFaceResult = MutableLiveData<BaiduCartoonFaceModel>()
     val changeBgBitmap = MutableLiveData<Bitmap>()
     val taskProgress = MutableLiveData<Int>()

     val vilgAiResult = MutableLiveData<QueryVilgAiModel>()
     /**
      * HairService invokes these callbacks while on the IO dispatcher, which is why postValue is
      * used instead of setValue.
      */
     fun requestVilgAiTaskData(taskId: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                HairService.queryVilgAi(
                    taskId = taskId, success = {
                        vilgAiResult.postValue(it)
                    }, error = {
                        errorMessage.postValue(it)
                    }
                )
            }
        }
    }

    /**
     * 漫画头像结果查看
     */
     fun getCartoonFaceData(filePath: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // A null response skips the run block entirely, so nothing is posted, not even
                    // an error.
                    val string = HairService.getCartoonResult(filePath)
                    string?.run {
                        val data = GsonUtils.fromJson<BaiduCartoonFaceModel>(
                            this, object : TypeToken<BaiduCartoonFaceModel>() {}.type
                        )
                        // A null or empty image counts as failure, and a null error_msg is posted
                        // as an empty string.
                        if (data.image.isNullOrEmpty())
                            errorMessage.postValue(data.error_msg ?: "")
                        else
                            cartoonFaceResult.postValue(data)
                        // The parsed model is logged whether the request succeeded or failed.
                        DebugLog.logError(data.toString())
                    }
                } catch (e: Exception) {
                    // Network, parsing or null-field exceptions all collapse into the same fixed
                    // message.
                    errorMessage.postValue("生成失败")
                }
            }
        }
    }

    fun requestVilgAiTask(text: String, style: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Whatever Int HairService passes to success is posted unchanged to taskProgress.
                HairService.createVilgAiTask(text, style, success = {
                    taskProgress.postValue(it)
                }, error = {
                    errorMessage.postValue(it)
                })
            }
        }
    }


    /**
     * 按状态分发结果查询：3 更换背景（需要背景图地址），4 漫画头像
     */
    fun dispatchTaskType(filePath: String, state: Int, bgImageUrl: String?) {
        // Unknown states are ignored silently. For example, state 3 with a null bgImageUrl starts
        // no request and posts no error.
        when (state) {
            3 -> {
                bgImageUrl?.let {
                    getChangeBgData(filePath,it)
                }
            }
            4 -> {
                getCartoonFaceData(filePath)
            }
        }
    }

    /**
     * 更换背景结果查看，与背景图合成
     */
    fun getChangeBgData(filePath: String,bgImageUrl: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val string = HairService.getChangeBgResult(filePath)
                    string?.run {
                        val data = GsonUtils.fromJson<BaiduChangeBgModel>(
                            this, object : TypeToken<BaiduChangeBgModel>() {}.type
                        )
                        // The safe call tolerates a null parse result, and only a non-empty
                        // foreground proceeds to compositing.
                        if (data?.foreground?.isNotEmpty() == true){
                            val downloadBitmap =
                                    BackgroundChanger.downloadBitmap(bgImageUrl,data)
                            if (downloadBitmap != null)
                                changeBgBitmap.postValue(downloadBitmap)
                                else
                                    errorMessage.postValue("生成失败")
                        }else
                        errorMessage.postValue("生成失败")
                        // Logs the model for success and failure alike, including a null model.
                        DebugLog.logError(data.toString())
                    }
                } catch (e: Exception) {
                    errorMessage.postValue("生成失败")
                }
            }
        }
    }
}
