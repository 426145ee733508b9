/*
 * Fetches the stored user's paid orders from AppApi, handing the call and the orders LiveData to
 * BaseViewModel.launch.
 */
package app.order.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.AppApi
import app.base.BaseViewModel
import app.preview.ConfigManager
import app.service.ServiceLocator
import com.calrotec.common.api.base.BaseResponse
import com.calrotec.common.model.BoughtOrderModel
import com.calrotec.common.model.UserInfoModel

/** The user's paid orders, from the app's API. */
class BoughtOrderViewModel : BaseViewModel() {
    val orders = MutableLiveData<BaseResponse<List<BoughtOrderModel>>>()

    fun loadBoughtOrders() {
        // The user id comes from the stored user_info object; when none is stored, an empty userId
        // is sent.
        val userId = ConfigManager.get().getObject("user_info", UserInfoModel::class.java)?.userId.orEmpty()
        launch({ ServiceLocator.getService(AppApi::class.java).queryBoughtOrders(mapOf("userId" to userId)) }, orders)
    }
}
