/*
 * Handler that, on MSG_NOTIFY, notifies a banner's adapter with RoleBannerAdapter.PLAY for one
 * item.
 */
package com.solravan.ai.feature.role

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
            // msg.obj must be a Banner and arg1 the item position. Any other obj throws
            // ClassCastException.
            val banner = msg.obj as Banner<*, *>
            banner.adapter.notifyItemChanged(msg.arg1, RoleBannerAdapter.PLAY)
        }
    }
}
