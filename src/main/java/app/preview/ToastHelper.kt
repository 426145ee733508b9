/*
 * Shows short messages either through ToastUtils or as custom toast layouts inflated with the
 * application context. showToast skips empty text and defaults to the custom style, which goes to
 * showMessage. showMessage picks one of two top-aligned layouts from the "isGenuine" config flag,
 * and showCenterToast shows a centred layout. Custom toasts are cancelled by a delayed Handler
 * post after 2 or 3 seconds.
 */
package app.preview

import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import app.ui.binding.RealCancelToastBinding
import app.ui.binding.RealToastBinding
import app.ui.binding.ToastLayoutBinding
import com.calrotec.common.CommonApplication
import com.blankj.utilcode.util.ToastUtils

object ToastHelper {
    const val TYPE_SYSTEM: Int = 0
    const val TYPE_CUSTOM = 1

    /**
     * A null type means TYPE_CUSTOM, and a type other than 0 or 1 shows nothing.
     */
    fun showToast(message: String?, type: Int? = null) {
        if (!TextUtils.isEmpty(message)) {
            val toastType = type ?: TYPE_CUSTOM
            when (toastType) {
                TYPE_SYSTEM -> ToastUtils.showShort(message)
                // The message is already known to be non-empty here.
                TYPE_CUSTOM -> showMessage(message ?: "")
            }
        }
    }

    fun showCenterToast(message: String) {
        val binding =
            RealCancelToastBinding.inflate(LayoutInflater.from(CommonApplication.context), null, false)
        val toast = Toast(CommonApplication.context)
        toast.setGravity(Gravity.CENTER, 0, 0)
        binding.tvMes.text = message
        toast.setView(binding.root)
        toast.show()
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread.
        Handler().postDelayed({ toast.cancel() }, 3000)
    }

    fun showMessage(message: String) {
        // The flag only picks the layout; both branches otherwise show a top toast cancelled after
        // 2 seconds.
        if (ConfigManager.getInstance().getBoolean("isGenuine")) {
            val binding =
                RealToastBinding.inflate(LayoutInflater.from(CommonApplication.context), null, false)
            val toast = Toast(CommonApplication.context)
            toast.setGravity(Gravity.TOP, 0, 0)

            binding.tvMes.text = message
            toast.setView(binding.root)

            toast.show()
            Handler().postDelayed({ toast.cancel() }, 2000)
        } else {
            val binding =
                ToastLayoutBinding.inflate(LayoutInflater.from(CommonApplication.context), null, false)
            val toast = Toast(CommonApplication.context)
            toast.setGravity(Gravity.TOP, 0, 0)

            binding.tvMes.text = message
            toast.setView(binding.root)

            toast.show()
            Handler().postDelayed({ toast.cancel() }, 2000)
        }
    }
}
