/*
 * Exposes methods to JavaScript running in a WebView page. Its only method, getBaseInfo, is the
 * single one marked callable from the page, and it returns an empty JSON object as text.
 */
package com.common.foundation.web

import android.util.Log
import android.webkit.JavascriptInterface
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * 供H5页面调用的JS接口
 */
class JsInterface(val fragment: WebViewFragment) {
    private val mRef = WeakReference(fragment)

    companion object {
        const val TAG = "WebViewFragment"
        const val INVALID_TOKEN = "invalid_token"
        const val FINISH: String = "finish"
        const val EMAIL: String = "email"
        const val OPEN_OUT_BROWSER: String = "open_outside_browser"
        const val UPLOAD_BIG_DATA = "upload_big_data"
        const val SKIP_TO = "skip_to"
        const val UPLOAD_BIG_DATA_RESULT = "upload_big_data_result"

        const val ON_TRACK_EVENT = "onTrackEvent"

        const val DEBUG = true
        const val TEL = "tel"
        const val LOADING = "loading"
        const val SHOW = "show"
        const val HIDE = "hide"
        const val DEEPLINK = "deeplink"
        const val BACK_PRESSED = "back_pressed"
        const val SHOW_CONVERSATIONS = "show_conversations"
    }

    /**
     * The WebView calls this on its own background thread, not the main thread, so it must not
     * touch views directly.
     */
    @JavascriptInterface
    fun getBaseInfo(): String {
        val json = JSONObject()
        // DEBUG is a compile-time true constant, so this log always runs.
        if (DEBUG) {
            Log.d(TAG, "getBaseInfo>>json:$json")
        }
        // Nothing is put into the object, so the page receives "{}".
        return json.toString()
    }


}
