/*
 * Logging facade that prefixes every tag with "videoEditor-", so e("Player", msg) would use the
 * tag "videoEditor-Player". Each level picks the Log overload with or without a throwable inside a
 * lambda passed to debug, and debug's body decides whether anything is written.
 */
package com.zenrenia.videoeditor.utils

import android.util.Log

object LogUtil {

    private const val TAG = "videoEditor"

    fun i(tag: String, message: String, throwable: Throwable? = null) {
        debug {
            if (throwable == null) {
                Log.i("$TAG-${tag}", message)
            } else {
                Log.i("$TAG-${tag}", message, throwable)
            }
        }
    }


    fun d(tag: String, message: String, throwable: Throwable? = null) {
        debug {
            if (throwable == null) {
                Log.d("$TAG-${tag}", message)
            } else {
                Log.d("$TAG-${tag}", message, throwable)
            }
        }
    }

    fun e(tag: String, message: String, throwable: Throwable? = null) {
        debug {
            if (throwable == null) {
                Log.e("$TAG-${tag}", message)
            } else {
                Log.e("$TAG-${tag}", message, throwable)
            }
        }
    }


    // 日志输出已关闭，block 不会执行
    private fun debug(block: () -> Unit) {
    }

}
