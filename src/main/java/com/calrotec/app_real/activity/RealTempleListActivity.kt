// minimal until issue 11's screen lands
package com.calrotec.app_real.activity

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils

class RealTempleListActivity : AppCompatActivity() {
    companion object {
        fun start() {
            ActivityUtils.startActivity(RealTempleListActivity::class.java)
        }
    }
}
