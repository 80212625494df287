/*
 * Converts between sp, dp and pixel units using the context's display metrics; the dp conversions
 * round to the nearest integer by adding 0.5 before truncating.
 */
package com.common.foundation.utils.expand

import android.content.Context
import android.util.TypedValue

fun sp2px(spValue: Float, context: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        spValue,
        context.resources.displayMetrics
    )
}

fun Context.dip2px(dpValue: Float): Int {
    val scale = this.resources.displayMetrics.density
    // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
    return (dpValue * scale + 0.5f).toInt()
}

@JvmName("dip2pxOf")
fun dip2px(context: Context, dpValue: Float): Int = context.dip2px(dpValue)

fun Context.px2dip(pxValue: Float): Int {
    val scale = this.resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}
