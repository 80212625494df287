package com.common.foundation.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import java.util.concurrent.ConcurrentHashMap

/**
 * Package lookups, cached per package name for the life of the process.
 */
object PackageUtilCache {
    private val packageInfoMap = ConcurrentHashMap<String, PackageInfo>()

    /**
     * Null when the package is not installed.
     */
    fun getAppPackageInfo(context: Context, packageName: String): PackageInfo? {
        packageInfoMap[packageName]?.let { return it }
        return try {
            context.packageManager.getPackageInfo(packageName, 0).also { packageInfoMap[packageName] = it }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun getVersionCode(context: Context, packageName: String): Int {
        return getAppPackageInfo(context, packageName)?.let { PackageInfoCompat.getLongVersionCode(it).toInt() } ?: 0
    }

    fun getVersionName(context: Context, packageName: String): String {
        return getAppPackageInfo(context, packageName)?.versionName.orEmpty()
    }
}
