package com.cytetor.lib.util

import android.util.Log

object LogUtil {
    /** On in this build: logs are written and RetrofitManager adds its log interceptor. */
    var isDebug = true

    fun i(tag: String, msg: String) {
        if (isDebug) {
            Log.i(tag, msg)
        }
    }
}
