/*
 * Fetches pay order details by serializing the parameter map to JSON, sending it through PayApi,
 * and returning the reply as a Result.
 */
package app.photofilter

import app.api.PayApi
import app.preview.JsonRequestBodyFactory
import app.service.ServiceLocator
import com.calrotec.common.api.base.BaseRepository
import com.calrotec.common.api.base.Result
import com.calrotec.common.model.PayOrderInfo
import com.blankj.utilcode.util.GsonUtils

class PayOrderRepository : BaseRepository() {

    /**
     * Resolved once when the repository is built, so every query reuses this service reference.
     */
    val payApi: PayApi = ServiceLocator.getService(PayApi::class.java)

    /**
     * 查询订单详情
     */
    suspend fun queryPayOrderInfo(
        params: Map<String, Any>
    ): Result<PayOrderInfo> {
        // 请求体在发起调用前构建
        val requestBody = JsonRequestBodyFactory.createJsonBody(GsonUtils.toJson(params))
        // The API call runs inside the inherited call helper, which gives back the
        // Result<PayOrderInfo>.
        return call {
            payApi.getPayOrderInfo(
                requestBody
            )
        }
    }
}
