package app.api

import com.calrotec.common.api.base.BaseResponse
import com.calrotec.common.model.ConfigModel
import com.calrotec.common.model.ConfigModelReq
import com.calrotec.common.model.CreateUserReq
import com.calrotec.common.model.UserInfoModel
import retrofit2.http.Body
import retrofit2.http.POST

/** Server config values and user creation of the app's own API. */
interface AppApi {
    @POST("app/config/queryConfig")
    suspend fun queryConfig(@Body req: ConfigModelReq): BaseResponse<ConfigModel>

    @POST("app/user/createUser")
    suspend fun createUser(@Body req: CreateUserReq): BaseResponse<UserInfoModel>
}
