/*
 * Runs suspend blocks in viewModelScope and writes each result to a StateFlow or LiveData, turning
 * any thrown error into an ErrorResult posted on the error LiveData. When a launch asks for it, it
 * calls showLoading before starting and hideLoading in finally. A counter shared by these two
 * calls keeps loading true while any such request is still running.
 */
package app.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calrotec.common.api.error.ErrorResult
import com.calrotec.common.api.error.ErrorUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.preview.DebugLog

open class BaseViewModel : ViewModel() {
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val error: MutableLiveData<ErrorResult> = MutableLiveData<ErrorResult>()
    /**
     * Counts showLoading calls not yet matched by hideLoading, for example two running requests
     * give 2.
     */
    private var loadingCount = 0

    fun showLoading() {
        loadingCount++
        loading.value = true
    }

    fun hideLoading() {
        // Extra hideLoading calls stop at zero, so the count never goes negative. With a count of
        // 2, the first call leaves 1 and loading stays true; the second leaves 0 and sets it
        // false.
        if (loadingCount > 0) loadingCount--
        loading.value = loadingCount > 0
    }

    fun postError(errorResult: ErrorResult) {
        error.value = errorResult
    }

    /**
     * 带返回值请求，结果写入 flow
     */
    fun <T> launch(
        block: suspend CoroutineScope.() -> T,
        flow: MutableStateFlow<T>,
        withLoading: Boolean = false,
        show: Boolean = true
    ) {
        // loading stays true until every request that showed it has finished.
        if (withLoading) showLoading()
        viewModelScope.launch {
            try {
                // The flow is written only on success, so after a failure it keeps its previous
                // value.
                flow.value = block()
            } catch (t: Throwable) {
                DebugLog.logError("请求异常>>${t.message}")
                val error = ErrorUtil.INSTANCE.getError(t)
                // The show flag is stored on the error so observers can decide whether to display
                // it.
                error.setShow(show)
                postError(error)
            } finally {
                // Runs on success and on failure, so every showLoading from this launch is
                // balanced.
                if (withLoading) hideLoading()
            }
        }
    }

    /**
     * 带返回值请求，结果写入 LiveData
     */
    fun <T> launch(
        block: suspend CoroutineScope.() -> T,
        liveData: MutableLiveData<T>,
        withLoading: Boolean = false,
        show: Boolean = true
    ) {
        if (withLoading) showLoading()
        viewModelScope.launch {
            try {
                // Like the flow version, the LiveData is left unchanged when block throws.
                liveData.value = block()
            } catch (t: Throwable) {
                DebugLog.logError("请求异常>>${t.message}")
                val error = ErrorUtil.INSTANCE.getError(t)
                error.setShow(show)
                postError(error)
            } finally {
                if (withLoading) hideLoading()
            }
        }
    }
}
