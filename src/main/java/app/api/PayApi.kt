package app.api

import com.calrotec.common.api.base.BaseResponse
import com.calrotec.common.model.PayOrderInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** Pay orders of the app's own API. */
interface PayApi {
    @POST("app/pay/getPayOrderInfo")
    suspend fun getPayOrderInfo(@Body body: RequestBody): BaseResponse<PayOrderInfo>
}
