package com.common.foundation.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.webkit.WebView

/**
 * Hands out WebViews set up for the app's H5 pages. Each is built on a MutableContextWrapper, so
 * it takes the context of the page that asks for it.
 */
object WebViewPool {

    @SuppressLint("SetJavaScriptEnabled")
    fun getWebView(context: Context): WebView {
        val webView = WebView(MutableContextWrapper(context.applicationContext))
        (webView.context as MutableContextWrapper).baseContext = context
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        return webView
    }
}
