/*
 * Base for repositories that turns a suspend API call into a Result. call runs the block, treats
 * response code 0 as success and maps any other code to an error message. Any thrown exception is
 * logged and then passed to handleException.
 */
package com.calrotec.common.api.base

import app.preview.DebugLog
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.TimeoutException

open class BaseRepository {


    /**
     * Cancellation messages become an error with an empty message. Unknown host, timeouts and
     * connection failures become one network message, and anything else is returned unchanged.
     */
    private fun <T> handleException(e: Exception): Result<T> {
        return when {
            e.message?.contains("StandaloneCoroutine was cancelled", ignoreCase = true) == true -> {
                Result.Error(Exception(""))
            }
            e.message?.lowercase(Locale.getDefault())?.contains("job was cancelled") == true -> {
                Result.Error(Exception(""))
            }
            e is UnknownHostException || e is TimeoutException || e is SocketTimeoutException || e is ConnectException -> {
                Result.Error(Exception("网络异常，请检查网络设置"))
            }
            else -> {
                Result.Error(e)
            }
        }
    }

    suspend fun <T> call(block: suspend () -> BaseResponse<T>): Result<T> {
        return try {
            val response = block()
            if (response.code == 0) {
                Result.Success(response.data)
            } else {
                // For example, code 404 gives "无法找到文件", while 401 falls through to the server's
                // msg.
                val errorMsg = when (response.code) {
                    400 -> "请求无效"
                    403 -> "禁止访问"
                    404 -> "无法找到文件"
                    500 -> "内部服务器错误 "
                    else -> response.msg
                }
                Result.Error(Exception(errorMsg))
            }
        } catch (e: Exception) {
            DebugLog.logError("${e.message}")
            handleException(e)
        }
    }

}
