/*
 * Reads the action bar height from the application theme.
 */
package com.common.foundation.utils

import android.util.TypedValue
import com.solravan.ai.App

object SysUtils {
    private val DEBUG = true

    fun getActionBarHeight(): Int {
        val tv = TypedValue()
        // This gives 0 when the theme lacks actionBarSize; otherwise the height is converted to
        // whole pixels.
        return if (App.appContext.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            TypedValue.complexToDimensionPixelSize(tv.data, App.appContext.resources.displayMetrics)
        } else {
            0
        }
    }

}
