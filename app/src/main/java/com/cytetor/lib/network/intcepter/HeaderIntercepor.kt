package com.cytetor.lib.network.intcepter

import com.cytetor.lib.localdata.MMKVConstant
import com.cytetor.lib.localdata.MMKVUtil
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the stored token, when there is one, as the "token" header. */
class HeaderIntercepor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val token = MMKVUtil.decodeString(MMKVConstant.token)
        if (!token.isNullOrEmpty()) {
            builder.header("token", token)
        }
        return chain.proceed(builder.build())
    }
}
