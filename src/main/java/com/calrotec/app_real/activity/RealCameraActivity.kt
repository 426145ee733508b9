// minimal until issue 11's screen lands
package com.calrotec.app_real.activity

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

class RealCameraActivity : AppCompatActivity() {
    companion object {
        fun startInterface(type: Int) {
            ActivityUtils.startActivity(Intent(Utils.getApp(), RealCameraActivity::class.java).putExtra("type", type))
        }
    }
}
