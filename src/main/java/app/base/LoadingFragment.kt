/*
 * Base fragment built on layoutId that calls loadData and then initViews once its view exists. It
 * shows and hides a non-cancellable, undimmed loading dialog on the activity's UI thread. mContext
 * is set in onCreate, so showLoading and dismissLoading need onCreate to have run first. The flags
 * viewCreated, visible and resumed follow lifecycle callbacks, and resetVisibility clears the
 * first two.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import dialog.LoadingDialog
import app.preview.DebugLog

abstract class LoadingFragment(@LayoutRes val layoutId: Int) : Fragment(layoutId) {
    /**
     * Set in onCreate by casting context; the cast throws if the host is not a FragmentActivity.
     */
    lateinit var mContext: FragmentActivity
    var loadingDialog: LoadingDialog? = null
    var rootView: View? = null
    var viewCreated = false
    var visible = false
    var resumed = false

    fun showLoading() {
        mContext.runOnUiThread {
            showDialog()
        }
    }

    abstract fun loadData()

    abstract fun initViews()

    fun dismissLoading() {
        mContext.runOnUiThread {
            dismissDialog()
        }
    }

    /**
     * 显示加载框
     */
    private fun showDialog() {
        try {
            // The dialog is built once and reused. If it is already showing, the early return
            // skips a second show.
            if (null == loadingDialog) {
                loadingDialog = LoadingDialog(mContext)
                loadingDialog?.window?.setDimAmount(0F)
                loadingDialog?.setCancelable(false) //是否可以按“返回键”消失
                loadingDialog?.setCanceledOnTouchOutside(false) //点击加载框以外的区域
            } else if (loadingDialog!!.isShowing) {
                return
            }
            loadingDialog?.show()
        } catch (e: Exception) {
            // Dropping the reference after a failure makes the next call build a new dialog.
            loadingDialog = null
            DebugLog.logError(e.message)
        }
    }

    fun resetVisibility() {
        // Only acts when both flags are true; then both are reset to false.
        if (!viewCreated || !visible) {
            return
        }
        viewCreated = false
        visible = false
    }

    /**
     * 隐藏对话框
     */
    private fun dismissDialog() {
        loadingDialog?.apply {
            if (isShowing) dismiss()
        }
        // Clearing the reference means the next showDialog builds a fresh dialog.
        loadingDialog = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = context as FragmentActivity
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rootView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        // loadData runs before initViews, so loading starts before views are set up.
        loadData()
        initViews()
        resetVisibility()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        // Pausing clears visible, so a later resetVisibility does nothing until onResume sets it
        // again.
        visible = false
    }


    override fun onResume() {
        super.onResume()
        resumed = true
        visible = true
        resetVisibility()
    }


}
