/*
 * Shows a centred modal dialog with two buttons, each of which dismisses the dialog and then
 * reports the choice to a ConfirmListener. onCreateView sets up the window before inflating the
 * layout. onStart then sizes the window to 80% of the screen width.
 */
package dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment

import com.calrotec.app_real.R

class CancelRightDialog(@JvmField var listener: ConfirmListener) : DialogFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setupWindow()
        val view = inflater.inflate(R.layout.dialog_cancel_right, container, false)
        bindClickListeners(view)
        return view
    }

    /**
     * Neither touching outside nor pressing back closes the dialog, so one of the two buttons must
     * be used.
     */
    fun setupWindow() {
        val wlp = dialog?.window!!.attributes
        wlp.gravity = Gravity.CENTER
        dialog?.window!!.attributes = wlp
        // Runs from onCreateView, before the inflated view becomes the dialog's content;
        // requesting a window feature after content is set throws.
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false) // 设置为false，使得点击返回键不会取消对话框
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            // For a 1080-pixel-wide screen, the width becomes 864 pixels; the height follows the
            // content.
            window!!.setLayout((dm.widthPixels * 0.8).toInt(), FrameLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    fun bindClickListeners(view: View) {
        view.findViewById<View>(R.id.tv_agree).setOnClickListener {
            // Dismissal comes first, so the listener runs after the dialog has begun closing.
            dismiss()
            listener.onConfirm()
        }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            listener.cancel()
        }
    }

    interface ConfirmListener {
        fun cancel()
        fun onConfirm()
    }
}
