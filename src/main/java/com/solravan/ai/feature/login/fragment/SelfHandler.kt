/*
 * For MSG_NOTIFY only, obj must be a Banner and arg1 an item position. That item is refreshed with
 * the "PLAY" payload, and other message codes do nothing.
 */
package com.solravan.ai.feature.login.fragment

import android.os.Handler
import android.os.Message
import com.youth.banner.Banner

class SelfHandler : Handler() {

    companion object {
        const val MSG_NOTIFY = 1
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == MSG_NOTIFY) {
            (msg.obj as Banner<*, *>).adapter.notifyItemChanged(msg.arg1, "PLAY")
        }
    }
}
