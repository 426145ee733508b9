/*
 * Shows a non-cancellable agreement dialog whose text carries two tappable phrases, each opening
 * PrivacyActivity with 0 or 1. onCreateView first sets up the window, then inflates the layout and
 * wires the buttons, and onStart stretches the dialog to the display width. Confirm only goes
 * through when the checkbox is ticked. Both buttons dismiss the dialog before calling the
 * AgreementListener.
 */
package app.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.preview.ToastHelper
import com.calrotec.app_real.R
import com.calrotec.common.activity.PrivacyActivity

class AgreementDialogFragment(private var listener: AgreementListener) : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        // Runs before inflation because requestFeature must be called before the dialog's content
        // is set.
        configureWindow()

        val view = inflater.inflate(R.layout.dialog_splash, container, false)
        setupViews(view)
        return view

    }

    override fun onStart() {
        super.onStart()
        // Width is set here, once the dialog window exists, to the full display width in pixels;
        // height follows the content.
        val dialog = dialog
        if (dialog != null) {
            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            dialog.window!!.setLayout(
                (metrics.widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun setupViews(view: View) {
        val checkBox = view.findViewById<CheckBox>(R.id.check_agreement)

        view.findViewById<View>(R.id.layout_confirm).setOnClickListener {
            // With the box unticked the dialog stays open and only a toast appears.
            if (checkBox.isChecked) {
                dismiss()
                listener.onConfirmed()
            } else {
                ToastHelper.showToast("请阅读并勾选协议")
            }
        }

        view.findViewById<View>(R.id.layout_cancel).setOnClickListener {
            dismiss()
            listener.cancel()
        }

        val textView = view.findViewById<TextView>(R.id.text_content)

        val spannable = SpannableString(getString(R.string.agreement_content))
        // The string resource must contain both phrases, since indexOf gives -1 when a phrase is
        // missing and setSpan then rejects the range. If the first phrase starts at 10, its six
        // characters make the span 10 to 16.
        val start1 = spannable.indexOf("《用户协议》")
        val end1 = start1 + "《用户协议》".length
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                PrivacyActivity.start(0, requireActivity())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.text_color_1) // 设置超链接文本颜色
                ds.isUnderlineText = false // 去掉下划线
            }
        }, start1, end1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)


        val start2 = spannable.indexOf("《隐私协议》")
        val end2 = start2 + "《隐私协议》".length
        // The span flags differ only for text inserted at a span edge, which never happens here.
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                PrivacyActivity.start(1, requireActivity())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.text_color_1) // 设置超链接文本颜色
                ds.isUnderlineText = false // 去掉下划线
            }
        }, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is what passes taps to the ClickableSpans; the transparent highlight
        // hides the tap background.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
        textView.text = spannable

    }

    private fun configureWindow() {
        val layoutParams = dialog?.window!!.attributes
        layoutParams.gravity = Gravity.CENTER
        dialog?.window!!.attributes = layoutParams
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    interface AgreementListener {

        fun onConfirmed()

        fun cancel()
    }
}
