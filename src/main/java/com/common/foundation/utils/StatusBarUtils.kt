package com.common.foundation.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

object StatusBarUtils {

    /**
     * Lays the page out under a transparent status bar. darkText gives the bar dark icons and
     * text, for light pages; false gives light ones, for dark pages.
     */
    fun fullScreen(activity: Activity, darkText: Boolean = true) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkText
    }
}
