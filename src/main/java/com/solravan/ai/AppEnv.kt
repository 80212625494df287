/*
 * Holds fixed build flags and the package name, and reads the app's version code and name through
 * PackageUtilCache using App.appContext, so it works only after App.onCreate.
 */
package com.solravan.ai

import com.common.foundation.utils.PackageUtilCache

object AppEnv {

    const val DEBUG = true

    const val PKGNAME = "com.solravan.ai.speak"
    private const val TAG = "AppEnv"

    fun getAppVersionCode(): Int {
        return PackageUtilCache.getVersionCode(App.appContext, App.appContext.packageName)
    }

    fun getAppVersionName(): String {
        return PackageUtilCache.getVersionName(App.appContext, App.appContext.packageName)
    }
}
