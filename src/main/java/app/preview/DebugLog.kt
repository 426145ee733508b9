/*
 * Writes log lines only when the app config's channel equals one fixed channel name, and stays
 * silent for every other channel. Network messages use the tag qq_net and the rest use qq_log. The
 * config is looked up again on each call, and a null message is printed as "null".
 */
package app.preview

import android.util.Log

object DebugLog {
    fun logNetInfo(msg:String?){
        if (AppSettings.getAppConfig().getChannel()=="yunnuo_preview"){
            Log.i("qq_net",msg.toString())
        }
    }

    fun logNetDebug(msg:String?){
        if (AppSettings.getAppConfig().getChannel()=="yunnuo_preview"){
            Log.d("qq_net",msg.toString())
        }
    }

    fun logNetWarn(msg:String?){
        if (AppSettings.getAppConfig().getChannel()=="yunnuo_preview"){
            Log.w("qq_net",msg.toString())
        }
    }

    fun logInfo(msg:String?){
        if(AppSettings.getAppConfig().getChannel() == "yunnuo_preview"){
            Log.i("qq_log",msg.toString())
        }
    }

    fun logError(msg:String?){
        if(AppSettings.getAppConfig().getChannel() == "yunnuo_preview"){
            Log.e("qq_log",msg.toString())
        }
    }
}
