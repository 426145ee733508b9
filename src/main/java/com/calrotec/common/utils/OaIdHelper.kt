package com.calrotec.common.utils

import android.app.Activity
import msa.MsaOaid

/** Looks up the device's OAID off the main thread and hands it (null when there is none) to [callback]. */
class OaIdHelper(private val callback: (String?) -> Unit, private val activity: Activity) {
    fun getDeviceIds() {
        // The callback runs on this background thread, so UI work in it must be posted to the main
        // thread.
        Thread { callback(MsaOaid.getOaid(activity.applicationContext)) }.start()
    }
}
