/*
 * Wraps a JSON string in an OkHttp request body labelled application/json.
 */
package app.preview

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

object JsonRequestBodyFactory {
    fun createJsonBody(params: String): RequestBody {
        return RequestBody.create("application/json".toMediaTypeOrNull(), params)
    }
}
