/*
 * Runs image-processing requests in viewModelScope coroutines and exposes their outcomes as
 * LiveData for observers. Each public method switches to Dispatchers.IO and passes ImageProcessor
 * a success callback and a failure callback. Successes post to bitmapResult, processedPath or
 * filterResult, and failure text posts to the shared errorMessage. Defog and black-and-white both
 * post to processedPath, so an observer cannot tell which request produced a path.
 */
package app.photo

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.calrotec.app_real.model.BaiduChangeBgModel
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import imaging.ImageProcessor
import app.media.BackgroundChanger

class PhotoGeneratingViewModel : BaseViewModel() {
    /**
     * 最终结果
     */
    val bitmapResult = MutableLiveData<Bitmap>()
    /**
     * All four requests share this field, and it also receives the change-background fallback
     * message.
     */
    val errorMessage = MutableLiveData<String?>()

    val processedPath = MutableLiveData<String?>()//处理后的文件地址
    val filterResult = MutableLiveData<String?>()//滤镜处理返回数据
    val changeBgResult = MutableLiveData<String?>()//换背景返回数据


    /**
     * 换背景
     */
    fun getChangeBg(filePath : String,templateUrl: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                ImageProcessor.fetchChangeBg(filePath, {
                    var bitmap: Bitmap? = null
                    // The success payload is parsed as JSON into BaiduChangeBgModel. A null model
                    // or an empty foreground skips the download and leaves bitmap null.
                    val model: BaiduChangeBgModel? = GsonUtils.fromJson(it, object : TypeToken<BaiduChangeBgModel>() {}.type)
                    if (model?.foreground?.isNotEmpty() == true) {
                        bitmap = BackgroundChanger.downloadBitmap(templateUrl, model)
                    }

                    // A missing foreground and a null download both lead to the same error
                    // message, and bitmapResult is not posted.
                    if (bitmap != null) {
                        // postValue is used because this code runs off the main thread.
                        bitmapResult.postValue(bitmap)
                    } else {
                        errorMessage.postValue("生成失败")
                    }
                }, {
                    errorMessage.postValue(it)
                })
            }
        }
    }

    /**
     * 去雾
     */
    fun getDefog(filePath : String,context: Context) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                withContext(Dispatchers.IO) {
                    ImageProcessor.fetchDefog(filePath,{
                        processedPath.postValue(it)
                    }, {
                        errorMessage.postValue(it)
                    })
                }
            }
        }
    }

    /**
     * 滤镜处理
     */
    fun requestPhotoFilterData(filePath: String,type: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The type and the fixed 80 are passed through unchanged, and the returned text
                // goes to filterResult.
                ImageProcessor.applyPhotoFilter(filePath,type,80,{filterResult.postValue(it)},{errorMessage.postValue(it)})
            }
        }
    }

    /**
     * 黑白化
     */
    fun getBlackAndWhiteData(filePath: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                ImageProcessor.fetchBlackAndWhite(filePath,{
                    processedPath.postValue(it)
                }, {
                    errorMessage.postValue(it)
                })
            }
        }
    }

}
