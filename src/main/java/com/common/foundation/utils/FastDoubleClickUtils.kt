/*
 * Flags clicks that come too soon after the last accepted one; both overloads read and write the
 * same lastClickTime, so calls to one change the other's result.
 */
package com.common.foundation.utils

import android.view.View
import kotlin.math.abs

object FastDoubleClickUtils {
    private var lastClickTime: Long = 0
    private var lastClickViewId = -1

    /**
     * 两次点击的间隔不能少于800ms，否则判定为快速点击
     * @return true:是快速点击,false:不是快速点击
     */
    @Synchronized
    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        // A 0 ms gap counts as not fast, and a fast click leaves lastClickTime unchanged, so
        // clicks at 1000, 1500 and 1900 ms give gaps of 500 and then 900, and the third is
        // accepted.
        if (1 <= timeD && timeD <= 800) {
            return true
        }
        lastClickTime = time
        return false
    }

    /**
     * 同一个控件两次点击的间隔时间不能少于minDuration
     * @param minDuration Ms
     * @return true:是快速点击,false:不是快速点击
     */
    @Synchronized
    fun isFastDoubleClick(view: View?, minDuration: Long = 800L): Boolean {
        val viewId = view?.id ?: -1
        val time = System.currentTimeMillis()

        // Thanks to abs, a clock jump backwards still counts as a short gap; a different view id
        // is never fast.
        if (abs(time - lastClickTime) < minDuration && viewId == lastClickViewId) {
            return true
        }
        lastClickViewId = viewId
        lastClickTime = time
        return false
    }
}
