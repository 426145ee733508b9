package app.api

import com.calrotec.common.api.base.BaseResponse
import com.calrotec.common.model.BoughtOrderModel
import com.calrotec.common.model.ConfigModel
import com.calrotec.common.model.ConfigModelReq
import com.calrotec.common.model.CreateUserReq
import com.calrotec.common.model.UserInfoModel
import com.jalrabex.task.api.models.BindUserWechatReq
import retrofit2.http.Body
import retrofit2.http.POST

/** Server config values, the user (creation, info, phone, subscription) and their orders, of the app's own API. */
interface AppApi {
    /**
     * These are Retrofit suspend calls. A non-2xx reply throws HttpException instead of returning
     * a BaseResponse.
     */
    @POST("app/config/queryConfig")
    suspend fun queryConfig(@Body req: ConfigModelReq): BaseResponse<ConfigModel>

    /**
     * The reply holds the created user's info.
     */
    @POST("app/user/createUser")
    suspend fun createUser(@Body req: CreateUserReq): BaseResponse<UserInfoModel>

    /** {userId}: the user as the server has them now. */
    @POST("app/user/queryUserInfo")
    suspend fun queryUserInfo(@Body body: Map<String, String>): BaseResponse<UserInfoModel>

    /** {userId}: the bound phone number; fails while none is bound. */
    @POST("app/user/queryBindPhone")
    suspend fun queryBindPhone(@Body body: Map<String, String>): BaseResponse<String>

    /** Cancels the user's VIP subscription; data: whether one was active. */
    @POST("app/user/unsign")
    suspend fun unsign(@Body req: BindUserWechatReq): BaseResponse<Boolean>

    /** {userId}: the user's paid orders. */
    @POST("app/order/queryBoughtOrders")
    suspend fun queryBoughtOrders(@Body body: Map<String, String>): BaseResponse<List<BoughtOrderModel>>
}
