/*
 * Keeps a subscription timestamp, stored as a string in ConfigManager under everyDaySubscript, and
 * checks whether it falls on an earlier calendar day than today.
 */
package app.media

import app.preview.ConfigManager
import java.text.SimpleDateFormat
import java.util.Date

object DailySubscription {
    /**
     *  获取每日订阅时间
     * @return String
     */
    fun getEveryDaySubscript():String{
        return ConfigManager.get().getString("everyDaySubscript", "")
    }
    /**
     * 设置每日订阅时间
     * @param time String
     */
    fun setEveryDaySubscript(time: String) {
        ConfigManager.get().putString("everyDaySubscript", time)
    }

    /**
     * 订阅是否已过期（未订阅或订阅日期早于今天）
     */
    fun isExpired():Boolean {
        val values = getEveryDaySubscript()
        if(values.isNotEmpty()){
            // The stored value is read as epoch milliseconds. Both times are formatted to whole
            // days and parsed back, so time of day is ignored: yesterday at 23:59 is expired at
            // 00:01 today, while today or any later day is not. An empty value counts as expired.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val date = dateFormat.format(Date(System.currentTimeMillis()))
            val eveyDate = dateFormat.format(Date(values.toLong()))
            if (dateFormat.parse(date).time > dateFormat.parse(eveyDate).time )  {
                return true
            }
        }else{
            return true
        }
        return false
    }
}
