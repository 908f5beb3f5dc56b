/*
 * Keeps the Application instance in a companion field once onCreate runs, and initializes MMKV
 * with it.
 */
package com.cytetor.lib

import android.app.Application
import com.tencent.mmkv.MMKV

open class GlobalApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        MMKV.initialize(this)
    }

    companion object{
        /**
         * This is set only in onCreate, so reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: Application
    }
}
