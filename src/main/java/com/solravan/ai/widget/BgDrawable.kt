/*
 * Paints a rounded rectangle over its bounds, filled with a diagonal linear gradient.
 * onBoundsChange rebuilds the shader to fit the current size, so until bounds first change the
 * paint has no shader. Alpha and color filter requests are ignored, and the drawable always
 * reports itself as opaque.
 */
package com.solravan.ai.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

class BgDrawable(frameRadius:Float = 0f,
    frameColors: IntArray = intArrayOf(0xFF1450A5.toInt(), 0xFF516FC9.toInt(), 0xFF05499C.toInt()),
    frameGradientStops: FloatArray = floatArrayOf(0f, 0.484f, 1f)
) : Drawable(){

    var radius = frameRadius
    val colorArr = frameColors
    /**
     * LinearGradient needs this array to have the same length as colorArr; otherwise building the
     * shader throws.
     */
    val colorPosArr = frameGradientStops

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(RectF(bounds), radius, radius, paint)
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.OPAQUE", "android.graphics.PixelFormat"))
    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }

    override fun onBoundsChange(bounds: Rect) {
        // The gradient runs from 4% across the top edge to the right edge at 99% of the height.
        // For example, 200x100 bounds give (8,0) to (200,99), and CLAMP extends the end colors
        // beyond that line.
        paint.setShader(LinearGradient(0.04f * bounds.width(), 0f, bounds.width().toFloat(),
            bounds.height() * 0.99f, colorArr, colorPosArr, Shader.TileMode.CLAMP))
    }
}
