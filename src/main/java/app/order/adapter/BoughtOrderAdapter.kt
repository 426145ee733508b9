/*
 * Binds each bought-order model to a row showing the order id, pay channel title and icon, amount,
 * pay time, a copy button and a refund-status icon. BaseListAdapter calls createViewHolder to
 * inflate the row binding and bindItem for each position. Every branch sets its views, so a
 * recycled row carries nothing over from a previous order.
 */
package app.order.adapter

import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import app.binding.BoughtOrderItemBinding
import app.preview.ToastHelper
import coil.load
import com.calrotec.app_real.R
import com.calrotec.common.model.BoughtOrderModel

class BoughtOrderAdapter(list: List<BoughtOrderModel>) :
    BaseListAdapter<BoughtOrderModel, BoughtOrderAdapter.BoughtOrderViewHolder>(list) {

    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BoughtOrderViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = BoughtOrderItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return BoughtOrderViewHolder(binding)
    }

    override fun bindItem(
        holder: BoughtOrderViewHolder,
        position: Int,
        model: BoughtOrderModel?
    ) {
        holder.binding.let {
            it.orderText.text = "订单号：${model?.payOrderId}"
            // Any channel but "alipay" and "weixin" clears the title and icon, so recycled rows
            // don't keep them.
            when (model?.payChannel) {
                "alipay" -> {
                    it.payTypeTitleText.text = "支付宝支付"
                    it.payTypeTitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(it.payTypeTitleText.context, R.mipmap.ic_real_pay_ali),
                        null,
                        null,
                        null
                    )

                }
                "weixin" -> {
                    it.payTypeTitleText.text = "微信支付"
                    it.payTypeTitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(it.payTypeTitleText.context, R.mipmap.ic_real_pay_wechat),
                        null,
                        null,
                        null
                    )

                }
                else -> {
                    it.payTypeTitleText.text = ""
                    it.payTypeTitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                }
            }
            // The fee is divided by 100 after times(1.0) makes it floating-point, so a
            // realTotalFee of 1999 shows as 19.99.
            it.amountText.text = (model?.realTotalFee?.times(1.0))?.div(100).toString()
            it.payDateText.text = "${model?.payedTime}"
            // A new listener is set on every bind and captures this row's model, so a recycled row
            // copies the current order id; the inner it is the clicked view.
            it.orderCopyIcon.setOnClickListener {

                val clipboard = it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setText(model?.payOrderId.toString())
                ToastHelper.showToast("已经复制到剪切板")
            }

            // Refund status W and S each show their own icon, loaded through Coil; any other
            // value, null included, hides the icon.
            when (model?.refundStatus) {
                "W" -> {
                    it.refundIcon.visibility = View.VISIBLE
                    it.refundIcon.load(R.mipmap.ic_real_refund_dealing)
                }
                "S" -> {
                    it.refundIcon.visibility = View.VISIBLE
                    it.refundIcon.load(R.mipmap.ic_refund_tips)
                }
                else -> it.refundIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Holds the generated binding so bindItem can reach the row's views without lookups.
     */
    class BoughtOrderViewHolder(val binding: BoughtOrderItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
