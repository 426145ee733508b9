/*
 * Holds the shared state for photo filter screens. Each subclass implements generateFromPhoto to
 * start a generation, then reports the outcome by posting to these LiveData fields for observers.
 */
package app.photofilter

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.ApiResult
import com.calrotec.app_real.model.BaiDuFaceModel
import com.calrotec.app_real.model.RealBaiDuBaseResponse
import com.calrotec.app_real.model.RealPhotoFilterModel

/**
 * 照片生成ViewModel基类
 * 支持不同类型的照片滤镜的AI生成功能
 */
abstract class PhotoFilterViewModel : BaseViewModel() {

    /**
     * In the shown subclasses, only the age flow posts here, with its successful result.
     */
    val resultLiveData = MutableLiveData<ApiResult>()

    /**
     * Posted only when a face response carries error_code 0.
     */
    val successResponseLiveData =
        MutableLiveData<RealBaiDuBaseResponse<BaiDuFaceModel>>()

    //aiface的临时字段
    val responseLiveData =
        MutableLiveData<RealBaiDuBaseResponse<BaiDuFaceModel>>()


    /**
     * Gets either the server's error text or a fixed fallback message when the request throws.
     */
    val errorMessage = MutableLiveData<String>()


    /**
     * 基于照片生成不同滤镜效果
     * @param filePath 照片路径
     * @param info 滤镜参数信息
     */
    abstract fun generateFromPhoto(filePath: String, info: RealPhotoFilterModel)
}
