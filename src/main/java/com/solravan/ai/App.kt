/*
 * Application entry point with a Hilt-generated base class. On creation it stores the application
 * context for static access through appContext, initializes MMKV storage and starts fetching the
 * FCM token.
 */
package com.solravan.ai

import android.content.Context
import com.solravan.ai.sdks.FirebaseManager
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App() {
    override fun onCreate() {
        super.onCreate()
        mAppContext = applicationContext

        MMKV.initialize(this)
        FirebaseManager.asynGetFcmToken()

    }
    companion object {
        private lateinit var mAppContext: Context
        val appContext:Context get() = mAppContext
    }
}
