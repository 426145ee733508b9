package app.photofilter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.PayApi
import app.base.BaseViewModel
import app.preview.ConfigManager
import app.preview.DebugLog
import app.preview.ToastHelper
import app.service.ServiceLocator
import com.calrotec.common.api.base.BaseResponse
import com.calrotec.common.api.base.Result
import com.calrotec.common.model.PayOrderInfo
import com.calrotec.common.model.QueryUserSignReq
import com.calrotec.common.model.UserInfoModel
import kotlinx.coroutines.launch

/** The pay page's server calls: a pay order for the chosen VIP type, the user's sign state, error reports. */
class PayViewModel : BaseViewModel() {
    val orderInfoLiveData = MutableLiveData<PayOrderInfo>()
    val signLiveData = MutableLiveData<BaseResponse<String>>()

    /** Channel of the last order asked for: "alipay", else WeChat. */
    var payChannel = ""
        private set

    /**
     * This is empty when no user_info is saved; the requests still go out with it.
     */
    private fun userId() = ConfigManager.getInstance().getObject("user_info", UserInfoModel::class.java)?.userId.orEmpty()

    fun buyVip(vipType: Int, payChannel: String) {
        // It is set before the request, so payChannel names the channel of the last order asked
        // for, even when that request fails.
        this.payChannel = payChannel
        val params = mapOf<String, Any>("userId" to userId(), "vipType" to vipType, "payChannel" to payChannel)
        viewModelScope.launch {
            // The repository is made here, so a bad base_url becomes an error, not a crash
            val result = try {
                PayOrderRepository().queryPayOrderInfo(params)
            } catch (e: Exception) {
                Result.Error(e)
            }
            // On failure only a toast is shown; orderInfoLiveData keeps its previous value.
            when (result) {
                is Result.Success -> orderInfoLiveData.value = result.data
                is Result.Error -> ToastHelper.showToast(result.exception.message)
            }
        }
    }

    fun queryUserSign(req: QueryUserSignReq) =
        launch({ ServiceLocator.getService(PayApi::class.java).queryUserSign(req) }, signLiveData)

    fun reportError(msg: String) {
        val body = mapOf("appCode" to "064", "userId" to userId(), "msg" to msg)
        viewModelScope.launch {
            // A failed report must not break the caller, so errors are only logged.
            try {
                ServiceLocator.getService(PayApi::class.java).reportError(body)
            } catch (e: Exception) {
                DebugLog.logError("reportError: ${e.message}")
            }
        }
    }
}
