/*
 * Lets any thread post delayed or immediate work to one shared main-thread Handler and cancel it.
 */
package com.common.foundation.utils

import android.os.Handler
import android.os.Looper

object MainHandler {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun getMainHandler(): Handler = mainHandler

    /**
     * removeRunnable cannot cancel work posted through the lambda overloads, because the lambda is
     * wrapped in a new Runnable here.
     */
    fun post(runnable: () -> Unit) {
        mainHandler.post(runnable)
    }

    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    fun postDelay(runnable: () -> Unit, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    fun postDelay(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    fun removeRunnable(runnable: Runnable) {
        mainHandler.removeCallbacks(runnable)
    }

    fun removeAll() {
        // A null token clears every pending callback and message on this shared handler.
        mainHandler.removeCallbacksAndMessages(null)
    }
}
