/*
 * Watches a lifecycle for a BindingHelper: every callback except onDestroy only defers to the
 * default behaviour, and onDestroy schedules the binding to be cleared.
 */
package com.calrotec.common.ui.ktx

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import binding.BindingHelper

class FragmentInflateBindingObserver(private val delegate: BindingHelper) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * The reset is queued on the bus for this delegate rather than run inside the destroy callback
     * itself.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Release the binding on the next main-thread pass
        BindingHelper.getBus(delegate).post { BindingHelper.setBinding(delegate, null) }
    }
}
