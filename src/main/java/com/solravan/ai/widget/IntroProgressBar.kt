/*
 * A horizontal progress bar drawn as two round-capped lines: a translucent track across the width
 * and a gradient segment up to the shown percentage. Setting targetProgress records the currently
 * shown value and a timestamp. onDraw then interpolates linearly over DURATION milliseconds and
 * keeps calling invalidate until that time passes. onSizeChanged fixes the geometry, insetting
 * both ends by half the height.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import android.view.View

class IntroProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        val TAG = "IntroProgressBar"
        val DURATION = 500L
    }


    var fgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var startColor = 0xff3578f7.toInt()
    var endColor = 0xff446ffb.toInt()

    var start = 0f
    var end = 0f
    var yPos = 0f

    /**
     * A new value restarts the animation from currProgress, the value on screen, so retargeting
     * mid-animation continues from there instead of jumping. A value equal to oriProgress does not
     * restart it.
     */
    var targetProgress = 0
        set(value) {
            field = value
            Log.d(TAG, "")
            if (value != oriProgress) {
                oriProgress = currProgress
                progressStartTs = System.currentTimeMillis()
                invalidate()
            }
        }

    /**
     * Renames the JVM method so it does not clash with the property setter's
     * setTargetProgress(int) signature.
     */
    @JvmName("applyTargetProgress")
    fun setTargetProgress(progress: Int) {
        targetProgress = progress
    }

    var oriProgress = 0

    var currProgress = 0

    /**
     * With -1, the first draw sees elapsed time far beyond DURATION and shows targetProgress at
     * once.
     */
    var progressStartTs = -1L

    init {
        bgPaint.setColor(0x4de0e4e8.toInt())
        bgPaint.setStrokeCap(Paint.Cap.ROUND)
        fgPaint.setStrokeCap(Paint.Cap.ROUND)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            // r is half the height. For w=300 and h=20 this gives start 10, end 290, yPos 10 and a
            // stroke width of 10.
            val r = h / 2
            start = r.toFloat()
            end = (w - r).toFloat()
            yPos = r.toFloat()
            bgPaint.setStrokeWidth(yPos)
            fgPaint.setStrokeWidth(yPos)
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Interpolate linearly from oriProgress to targetProgress over DURATION
        var t = System.currentTimeMillis() - progressStartTs
        // Past DURATION, the bar settles on the target and stops requesting frames, which ends the
        // redraw loop.
        if (t > DURATION) {
            oriProgress = targetProgress
            t = DURATION
        } else {
            invalidate()
        }
        // For ori 20, target 80 and t 250: (80*250 + 20*250) / 500 = 50.
        currProgress = ((targetProgress * t + oriProgress * (DURATION - t)) / DURATION).toInt()
        // currProgress is read as a percentage, so 50 with start 10 and end 290 gives 150.
        val filledEnd = start + (end - start) * currProgress / 100

        Log.d(
            TAG,
            "onDraw: ${end} ${start} ${filledEnd} ${targetProgress} ${oriProgress}"
        )

        // The gradient spans only the filled segment, so both colors appear at any progress.
        fgPaint.setShader(LinearGradient(
            start, yPos, filledEnd, yPos,
            intArrayOf(startColor, endColor),
            floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
        ))

        canvas?.drawLine(start, yPos, end, yPos, bgPaint)
        canvas?.drawLine(start, yPos, filledEnd, yPos, fgPaint)

    }

}
