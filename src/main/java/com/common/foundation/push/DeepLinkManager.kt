/*
 * Keeps one pending deep-link string and a login flag as process-wide state. cacheUri overwrites
 * both, and doHandleUri later passes the string to doExecuteUri and clears it, but only when no
 * login is needed.
 */
package com.common.foundation.push

import android.util.Log

object DeepLinkManager {

    const val TAG = "FCM_PUSH"
    const val DEBUG = true

    /**
     * deeplink url 所使用的协议
     */
    const val SCHEME_GALAXIMX = "galaxiamx"
    const val SCHEME_HTTPS = "https"
    const val SCHEME_HTTP = "http"

    /**
     * 使用该scheme来中转其他页面的 deeplink/universelink 信息
     */
    const val DEEPLINK_DISPATCH_PREFIX = "nanopaymx://dispatch?link="

    private var pendingUri: String? = null

    private var needLogin = false

    /**
     * 缓存 ‘uri，isNeedLogin’ 标签
     */
    fun cacheUri(uri: String, isNeedLogin: Boolean, from: Int) {
        if (DEBUG) {
            Log.d(TAG, "cacheUri>>uri:${uri},isNeedLogin:${isNeedLogin},from:${from}")
        }
        pendingUri = uri
        needLogin = isNeedLogin
    }

    fun doHandleUri() {
        pendingUri?.let {
            if (DEBUG) {
                Log.d(TAG, "doHandleUri>>pendingUri:${pendingUri}")
            }
            // While login is required the string stays cached. Only another cacheUri call can
            // replace it or change the flag.
            if (!needLogin) {
                doExecuteUri(it)
                pendingUri = null
            }
        }
    }

    private fun doExecuteUri(uri: String) {
    }
}
