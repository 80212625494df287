/*
 * Holds the signed-in session as top-level state: cacheLogin stores the response in memory and in
 * CacheManager, token and uid read back from CacheManager, and logout clears both and posts a
 * LogoutEvent.
 */
package com.solravan.ai.feature.account

import android.util.Log
import com.common.foundation.livedata.LiveDataBus
import com.solravan.ai.cahce.CacheKey
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LoginRes
import com.solravan.ai.data.livedata.LogoutEvent

const val TAG = "Account"

const val DEBUG = true

var sLogin: LoginRes? = null

fun cacheLogin(login: LoginRes?, loginType: Int = CacheKey.TYPE_LOGIN_NORMAL) {
    // A null login is ignored, leaving any existing session in place.
    login?.let {
        sLogin = it
        CacheManager.user = it.user
        CacheManager.token = it.token
        CacheManager.loginType = loginType
    }
}

val token: String
    get() = CacheManager.token

val uid: Long
    get() = CacheManager.user?.id ?: 0L

fun logout() {
    sLogin = null
    CacheManager.removeToken()
    LiveDataBus.getLiveData(LogoutEvent::class.java).postValue(LogoutEvent())
    if (DEBUG) Log.i(TAG, "logout clear cache")
}
