package viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.AppApi
import app.base.BaseViewModel
import app.service.ServiceLocator
import com.calrotec.common.api.base.BaseResponse
import com.calrotec.common.model.ConfigModel
import com.calrotec.common.model.ConfigModelReq
import com.calrotec.common.model.CreateUserReq
import com.calrotec.common.model.UserInfoModel

/** The splash's server calls: config values (A/B threshold, pay page URLs, refund page URL) and user creation. */
class SplashViewModel : BaseViewModel() {
    /**
     * Each request posts to its own LiveData, so concurrent config answers never mix.
     */
    val strategyConfig = MutableLiveData<BaseResponse<ConfigModel>>()
    val payConfig = MutableLiveData<BaseResponse<ConfigModel>>()
    val refundConfig = MutableLiveData<BaseResponse<ConfigModel>>()
    val userInfo = MutableLiveData<BaseResponse<UserInfoModel>>()

    // The service is fetched in the call, so a bad base_url becomes an error, not a crash
    private fun api() = ServiceLocator.getService(AppApi::class.java)

    /**
     * All three config fetches call queryConfig; only req and the target LiveData differ.
     */
    fun fetchStrategyConfig(req: ConfigModelReq) = launch({ api().queryConfig(req) }, strategyConfig)

    fun fetchPayConfig(req: ConfigModelReq) = launch({ api().queryConfig(req) }, payConfig)

    fun fetchRefundConfig(req: ConfigModelReq) = launch({ api().queryConfig(req) }, refundConfig)

    /**
     * Creating a user gives no config; its answer goes only to userInfo.
     */
    fun createUser(req: CreateUserReq) = launch({ api().createUser(req) }, userInfo)
}
