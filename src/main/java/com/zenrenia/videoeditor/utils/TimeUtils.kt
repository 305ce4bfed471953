/*
 * Formats times as strings with SimpleDateFormat: durations, file-name stamps and dates.
 */
package com.zenrenia.videoeditor.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {

    /**
     * 传入毫秒，返回时间
     */
    fun ms2Date(ms: Long): String {
        val df = SimpleDateFormat("mm:ss", Locale.CHINA)
        // GMT keeps the value a plain duration, so 75000 ms gives "01:15". Minutes wrap each hour,
        // so 3660000 ms gives "01:00".
        df.timeZone = TimeZone.getTimeZone("GMT+00:00")
        return df.format(Date(ms))
    }

    /**
     * 生成时间，名称
     */
    fun getPathTime(): String {
        val date = System.currentTimeMillis()//获取系统时间
        val format = SimpleDateFormat("MMdd-HHmmss", Locale.CHINA)//时间格式
        return format.format(date)
    }

    /**
     * 传入秒级时间戳，返回 yyyy-MM-dd HH-mm 格式的时间
     */
    fun getDateToString(seconds: Long): String? {
        // Seconds are scaled to milliseconds and formatted in the device time zone.
        val date = Date(seconds * 1000)
        val format = SimpleDateFormat("yyyy-MM-dd HH-mm", Locale.CHINA)
        return format.format(date)
    }
}
