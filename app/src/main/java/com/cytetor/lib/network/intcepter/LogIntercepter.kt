/*
 * Logs the method and URL going out, then the status code and URL coming back.
 */
package com.cytetor.lib.network.intcepter

import com.cytetor.lib.util.LogUtil
import okhttp3.Interceptor
import okhttp3.Response

/** Logs each request and its response through LogUtil. */
class LogIntercepter : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        LogUtil.i(TAG, "--> ${request.method()} ${request.url()}")
        // If proceed throws, the exception passes out before the second line is logged.
        val response = chain.proceed(request)
        LogUtil.i(TAG, "<-- ${response.code()} ${request.url()}")
        return response
    }

    companion object {
        const val TAG = "http"
    }
}
