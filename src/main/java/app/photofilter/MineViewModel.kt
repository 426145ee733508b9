package app.photofilter

import androidx.lifecycle.MutableLiveData
import app.api.AppApi
import app.base.BaseViewModel
import app.service.ServiceLocator
import com.calrotec.common.api.base.BaseResponse
import com.calrotec.common.model.UserInfoModel
import com.jalrabex.task.api.models.BindUserWechatReq

/** The account's server calls: cancelling the VIP subscription, and the user's info after such a change. */
class MineViewModel : BaseViewModel() {
    val unsignResult = MutableLiveData<BaseResponse<Boolean>>()
    val userInfo = MutableLiveData<BaseResponse<UserInfoModel>>()

    /**
     * The service is looked up on each call, so a changed base_url setting applies to the next
     * request.
     */
    private fun api() = ServiceLocator.getService(AppApi::class.java)

    /** Cancels the subscription of req.userId (the request body the task module's WeChat binding also takes). */
    fun unsign(req: BindUserWechatReq) = launch({ api().unsign(req) }, unsignResult)

    /**
     * This has its own LiveData apart from unsignResult, so refreshing after a cancel does not
     * overwrite the cancel result.
     */
    fun queryUserInfo(userId: String) = launch({ api().queryUserInfo(mapOf("userId" to userId)) }, userInfo)
}
