package app.api

import com.calrotec.common.api.base.BaseResponse
import com.calrotec.common.model.PayOrderInfo
import com.calrotec.common.model.QueryUserSignReq
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** Pay orders, the user's sign (VIP subscription) state and pay error reports of the app's own API. */
interface PayApi {
    /** Creates an unpaid order for {userId, vipType, payChannel}. */
    @POST("app/pay/createPayOrder")
    suspend fun getPayOrderInfo(@Body body: RequestBody): BaseResponse<PayOrderInfo>

    /** "1" while the user's subscription is active, else "0". */
    @POST("app/user/queryUserSign")
    suspend fun queryUserSign(@Body req: QueryUserSignReq): BaseResponse<String>

    /**
     * Typed Any, so callers get no usable data back from an error report.
     */
    @POST("app/report/error")
    suspend fun reportError(@Body body: Map<String, String>): BaseResponse<Any>
}
