package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.AppApi
import app.base.BaseViewModel
import app.preview.ConfigManager
import app.service.ServiceLocator
import com.calrotec.common.api.base.BaseResponse
import com.calrotec.common.model.UserInfoModel

/** The home tab's account check: whether the user has bound a phone. */
class BindPhoneViewModel : BaseViewModel() {
    private val bindPhone = MutableLiveData<BaseResponse<String>>()

    /** Asks the server now; the answer arrives in the returned LiveData. */
    fun getBindPhone(): LiveData<BaseResponse<String>> {
        // With no stored user, userId is empty and the request is still sent.
        val userId = ConfigManager.get().getObject("user_info", UserInfoModel::class.java)?.userId.orEmpty()
        launch({ ServiceLocator.getService(AppApi::class.java).queryBindPhone(mapOf("userId" to userId)) }, bindPhone)
        // Each call starts a new request into the same LiveData, so observers see every answer.
        return bindPhone
    }
}
