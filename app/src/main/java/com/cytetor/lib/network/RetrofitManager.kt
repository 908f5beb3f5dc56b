/*
 * Supplies two Retrofit ApiService instances with RxJava2 call adapters and Gson conversion.
 * service uses a fixed base URL, and serviceSetting uses a JVM system property with a fallback.
 * The Retrofit and OkHttpClient getters build fresh objects on every read, so the lazy delegates
 * are what limit each service to a single build.
 */
package com.cytetor.lib.network

import com.cytetor.lib.network.api.ApiService
import com.cytetor.lib.network.intcepter.HeaderIntercepor
import com.cytetor.lib.network.intcepter.LogIntercepter
import com.cytetor.lib.util.LogUtil
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {
    /** The JVM system property that points the feedback server elsewhere. */
    const val FEEDBACK_URL_SETTING = "babychar.feedback.url"

    /**
     * SYNCHRONIZED makes concurrent first callers build the service once and share it.
     */
    val service: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        initService()
    }

    val serviceSetting: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        initServiceSetting()
    }

    private fun initService(): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    private fun initServiceSetting(): ApiService {
        return retrofitSetting.create(ApiService::class.java)
    }


    /**
     * 添加基础路径与转化库...
     */
    private val retrofit: Retrofit
        get() = Retrofit.Builder()
                .baseUrl("http://www.service.example/")
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

    /**
     * The property is read when serviceSetting is first used, so later changes have no effect;
     * Retrofit rejects a base URL whose path lacks a trailing '/'.
     */
    private val retrofitSetting: Retrofit
        get() = Retrofit.Builder()
                .baseUrl(System.getProperty(FEEDBACK_URL_SETTING, "http://203.0.113.1/"))
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

    /**
     * OkHttp配置
     */
    private val okHttpClient: OkHttpClient
        get() {
            val builder = OkHttpClient.Builder()
            builder.connectTimeout(60, TimeUnit.SECONDS)
            builder.readTimeout(20, TimeUnit.SECONDS)
            builder.writeTimeout(20, TimeUnit.SECONDS)
            // 连接失败时重试
            builder.retryOnConnectionFailure(true)
            // Added first, so the log interceptor, when present, runs after it in the chain.
            builder.addInterceptor(HeaderIntercepor())
            // Checked each time a client is built, which happens at the first use of each service.
            if (LogUtil.isDebug) {
                //              设置 Debug Log 模式
                builder.addInterceptor(LogIntercepter())
            }

            return builder.build()
        }

}
