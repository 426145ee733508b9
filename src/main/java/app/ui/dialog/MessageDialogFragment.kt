/*
 * Shows a dialog with caller-supplied text and confirm and cancel buttons, and reports the choice
 * through a MessageListener. Window setup runs before inflation in onCreateView, onStart sets the
 * full display width, and each button dismisses the dialog before its callback.
 */
package app.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.calrotec.app_real.R

class MessageDialogFragment(private val content: String, private val listener: MessageListener) :
    DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must precede inflation, since requestFeature is only accepted before the dialog's
        // content is set.
        configureWindow()
        val view = inflater.inflate(R.layout.dialog_permission_qs, container, false)

        setupViews(view)
        return view
    }

    override fun onStart() {
        super.onStart()

        // Skipped when the fragment has no dialog, as when it is shown embedded instead of as a
        // dialog.
        dialog?.let {
            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            it.window!!.setLayout(
                (metrics.widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }


    private fun setupViews(view: View) {
        view.findViewById<TextView>(R.id.text_content).text = content

        view.findViewById<View>(R.id.layout_confirm).setOnClickListener {
            onConfirmClicked(it)
        }

        view.findViewById<View>(R.id.layout_cancel).setOnClickListener {
            onCancelClicked(it)
        }
    }

    private fun onConfirmClicked(view: View) {
        dismiss()
        listener.onConfirmed()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
        listener.cancel()
    }

    private fun configureWindow() {
        val layoutParams = dialog?.window!!.attributes
        layoutParams.gravity = Gravity.CENTER
        dialog?.window!!.attributes = layoutParams
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Only outside taps are blocked here; setCancelable is not called.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    interface MessageListener {
        fun onConfirmed()
        fun cancel()
    }
}
