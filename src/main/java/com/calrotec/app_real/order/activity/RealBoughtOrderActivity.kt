/*
 * Shows the user's bought orders in a horizontal list. start() opens the screen. initView sets up
 * the title bar, shows a loading indicator, wires the view model's LiveData observers and attaches
 * the adapter. initData asks the view model to load the orders. Every result or error clears the
 * loading indicator, and only a successful response reaches the adapter.
 */
package com.calrotec.app_real.order.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BoughtOrderBinding
import app.order.adapter.BoughtOrderAdapter
import app.order.viewmodel.BoughtOrderViewModel
import com.calrotec.app_real.R
import com.calrotec.common.api.base.BaseResponse
import com.calrotec.common.api.error.ErrorResult
import com.calrotec.common.model.BoughtOrderModel
import com.calrotec.common.ui.base.BaseActivity
import com.blankj.utilcode.util.ActivityUtils

class RealBoughtOrderActivity : BaseActivity() {
    companion object {
        fun start() {
            ActivityUtils.startActivity(RealBoughtOrderActivity::class.java)
        }
    }
    /**
     * The first access inflates the layout and installs it as the content view, so its first use
     * in initView also sets up the screen.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BoughtOrderBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private val viewModel: BoughtOrderViewModel by viewModels<BoughtOrderViewModel>()

    /**
     * This lazy is not synchronized, so it must first be touched from one thread, here the UI
     * thread in initView.
     */
    private val adapter: BoughtOrderAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BoughtOrderAdapter(orders)
    }

    private var orders: List<BoughtOrderModel> = ArrayList()

    override fun initView() {
        binding.topTitleBar.setTitle(resources.getString(R.string.bought_order_activity))
        binding.topTitleBar.setStatusBarHeight(true)
        binding.topTitleBar.setHeadBackgroundMode(0)
        showLoading()
        viewModel.orders.observe(this, this::onOrdersLoaded)
        viewModel.error.observe(this, this::onError)
        binding.rvContent.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false)
        binding.rvContent.adapter = adapter
    }

    override fun initData() {
        viewModel.loadBoughtOrders()
    }

    private fun onOrdersLoaded(response: BaseResponse<List<BoughtOrderModel>>) {
        dismissLoading()
        // On a failed response the list keeps whatever it showed before.
        if (response.succ) {
            adapter.submitList( response.data )
        }
    }
    private fun onError(result: ErrorResult) {
        // Errors only hide the loading indicator, and the list is left unchanged.
        dismissLoading()
    }
}
