package com.common.foundation.net

import com.solravan.ai.AppEnv
import com.solravan.ai.cahce.CacheManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the stored session token and the app's version on every request. With no token stored
 * (logged out), the token header is left off.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header(HEADER_PLATFORM, "android")
            .header(HEADER_VERSION_CODE, AppEnv.getAppVersionCode().toString())
            .header(HEADER_VERSION_NAME, AppEnv.getAppVersionName())
        val token = CacheManager.token
        if (token.isNotEmpty()) {
            builder.header(HEADER_TOKEN, token)
        }
        return chain.proceed(builder.build())
    }

    companion object {
        const val HEADER_TOKEN = "token"
        const val HEADER_PLATFORM = "platform"
        const val HEADER_VERSION_CODE = "versionCode"
        const val HEADER_VERSION_NAME = "versionName"
    }
}
