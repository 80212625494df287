/*
 * Fetches the Firebase Cloud Messaging token asynchronously and keeps the latest one in mFcmToken.
 * asynGetFcmToken first calls googleIsAvailable, which needs Play services to report SUCCESS and
 * the Play Store package to be found through isInstall. If that check fails, it returns silently.
 * Otherwise it registers a completion listener that passes a successful result to onNewToken.
 * Errors are swallowed and only logged, and the logs record the token's length, never its value.
 */
package com.solravan.ai.sdks

import android.content.Context
import android.content.pm.PackageInfo
import android.util.Log
import com.common.foundation.utils.PackageUtilCache
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.messaging.FirebaseMessaging
import com.solravan.ai.App

object FirebaseManager {
    const val TAG = "FirebaseManager"

    /**
     * This is a compile-time true, so every debug log in this file runs.
     */
    const val DEBUG = true

    /**
     * Reads made before the async callback has fired see this initial empty value, and only
     * onNewToken changes it.
     */
    var mFcmToken: String = ""

    fun asynGetFcmToken() {
        try {
            if (!googleIsAvailable(App.appContext)) {
                if (DEBUG) {
                    Log.d(TAG, "FirebaseManager asynGetFcmToken>>不支持google服务")
                }
                return
            }
            // The listener runs after this method has returned, so the surrounding try/catch does
            // not cover exceptions thrown inside it.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (DEBUG) {
                    Log.d(TAG, "FirebaseManager asynGetFcmToken>>isSuccessful=${task.isSuccessful}")
                }
                if (task.isSuccessful) {
                    // A successful task with a null result becomes an empty string, which still
                    // overwrites any earlier token.
                    val token: String = task.result ?: ""
                    if (DEBUG) {
                        Log.d(TAG, "FirebaseManager asynGetFcmToken>>tokenLength=${token.length}")
                    }
                    onNewToken(token)
                }
            }
        } catch (e: Throwable) {
            if (DEBUG) {
                Log.d(TAG, "FirebaseManager asynGetFcmToken>>failed=${e}")
            }
        }
    }

    /**
     * 当一个新的token被生成的时候的回调
     */
    fun onNewToken(token: String) {
        mFcmToken = token
        if (DEBUG) {
            Log.d(TAG, "FirebaseManager onNewToken>>mFcmTokenLength=${mFcmToken.length}")
        }
    }
}

private val PACKAGENAME_GOOGLE_PLAY = "com.android.vending"

/**
 * Any exception from the Play services check leaves ret false, so the function reports unavailable
 * rather than throwing.
 */
fun googleIsAvailable(context: Context): Boolean {
    var ret = false
    try {
        ret = GoogleApiAvailabilityLight.getInstance()
            .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS && isInstall(
            PACKAGENAME_GOOGLE_PLAY
        )
    } catch (e: Exception) {
    }
    if (FirebaseManager.DEBUG) {
        Log.d(FirebaseManager.TAG, "googleIsAvailable>>${ret}")
    }
    return ret
}

fun isInstall(packageName: String): Boolean {
    var info: PackageInfo? = null
    try {
        info = PackageUtilCache.getAppPackageInfo(App.appContext, packageName)
    } catch (e: Exception) {
    }
    // The package counts as installed only when the cache returns info; a lookup that throws
    // counts as not installed.
    return info != null
}
