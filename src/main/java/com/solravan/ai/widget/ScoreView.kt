/*
 * Shows a score as a ring and a centred number that count up from zero to the value over 500 ms.
 * Assigning score, directly or through applyScore, picks a colour band for the ring and text,
 * resets the animation clock and redraws. onSizeChanged fixes the centre, radius and arc square.
 * onDraw scales both the sweep and the shown number by the elapsed fraction and keeps requesting
 * frames until that fraction reaches 1.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.common.foundation.utils.UIHelper
import com.solravan.ai.R

class ScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "ScoreView"
    }

    private var size: Int
    private var centerX: Float = 0f
    private var centerY: Float = 0f
    private var radius: Float = 0f

    private val circleBgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circleFgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var strokeHalfWidth = 0f

    /**
     * Widths of one, two and three zeros, used to centre a number with that many digits instead of
     * measuring the actual string.
     */
    private var digitWidthArr: Array<Float>
    /**
     * Full ascent-to-descent line height, used to centre the text box vertically.
     */
    private var digitHeight: Float

    /**
     * A value below zero makes onDraw draw nothing, background ring included. Scores above 75
     * share one colour resource, scores above 60 get a second, and 60 or below a third.
     */
    var score = -1
        set(value) {
            field = value
            var colorId = R.color._11a581
            if (value > 95) {
                colorId = R.color._11a581
            } else if (value > 85) {
                colorId = R.color._11a581
            } else if (value > 75) {
                colorId = R.color._11a581
            } else if (value > 60) {
                colorId = R.color.color_FFFF5726
            } else {
                colorId = R.color.c_f63f3f
            }

            val color = context.resources.getColor(colorId)

            circleFgPaint.color = color
            textPaint.color = color

            Log.d(TAG, "setValue: $field")

            // Restarts the count-up on every assignment, even when the value is unchanged.
            startTs = -1

            invalidate()
        }

    /**
     * The score property already compiles to a JVM setter named setScore(int), so this method is
     * renamed to avoid a clash; Java callers use applyScore.
     */
    @JvmName("applyScore")
    fun setScore(score: Int) {
        this.score = score
    }
    private val rectF: RectF

    /**
     * Animation start time, or -1 until the first frame after a score change.
     */
    private var startTs: Long
    private var duration: Long

    init {
        circleBgPaint.color = context.resources.getColor(R.color._e4e7e6)
        circleBgPaint.strokeWidth = UIHelper.dp2pxF(6)
        circleBgPaint.style = Paint.Style.STROKE

        circleFgPaint.strokeWidth = UIHelper.dp2pxF(6)
        circleFgPaint.strokeCap = Paint.Cap.ROUND
        circleFgPaint.style = Paint.Style.STROKE

        strokeHalfWidth = circleFgPaint.strokeWidth / 2

        textPaint.textSize = UIHelper.sp2pxF(40)
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)

        digitWidthArr = arrayOf(
            textPaint.measureText("0"),
            textPaint.measureText("00"),
            textPaint.measureText("000")
        )

        Log.d(TAG, "scoreview: ${textPaint.fontMetrics.ascent} ${textPaint.fontMetrics.descent}")

        digitHeight = textPaint.fontMetrics.descent - textPaint.fontMetrics.ascent

        rectF = RectF()
        startTs = -1
        duration = 500
        size = 0
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        if (w <= 0 || h <= 0) {
            // 当前View视图不可见
            return
        }

        centerX = (w / 2).toFloat()
        centerY = (h / 2).toFloat()

        if (w > h) {
            size = h
            rectF.left = (w - h) / 2 + strokeHalfWidth
            rectF.top = 0 + strokeHalfWidth
            rectF.right = (w + h) / 2 - strokeHalfWidth
            rectF.bottom = h - strokeHalfWidth
        } else {
            size = w
            rectF.left = 0 + strokeHalfWidth
            rectF.top = (h - w) / 2 + strokeHalfWidth
            rectF.right = w - strokeHalfWidth
            rectF.bottom = (h + w) / 2 - strokeHalfWidth
        }

        // The radius leaves half the stroke inside the bounds, matching the rectF inset so the
        // background circle and the arc overlap.
        radius = (size - circleFgPaint.strokeWidth) / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        Log.d(TAG, "onDraw: $score")
        if (score < 0) {
            return
        }

        if (canvas == null) {
            return
        }

        canvas.drawCircle(centerX, centerY, radius, circleBgPaint)

        // The first frame after a score change draws only the background ring.
        if (startTs < 0) {
            startTs = System.currentTimeMillis()
            invalidate()
        } else {
            var ts = System.currentTimeMillis() - startTs

            // Elapsed time is clamped so the final frame shows the exact score, and frames keep
            // being requested until then.
            if (ts > duration) {
                ts = duration
            } else {
                invalidate()
            }

            val shownScore: Int = (score * ts / duration).toInt()
            // Long arithmetic truncates. Score 80 at 250 ms shows 40 and sweeps 144 degrees, and
            // the finished arc sweeps 288 degrees.
            val angleSweep: Float = (ts * 360 * score / 100 / duration).toFloat()

            canvas.drawArc(rectF, -90f, angleSweep, false, circleFgPaint)

            val scoreStr = shownScore.toString()

            // A baseline of centerY - digitHeight/2 - ascent puts the top of the text box
            // digitHeight/2 above centre, because ascent is negative.
            canvas.drawText(
                scoreStr,
                centerX - digitWidthArr[scoreStr.length - 1] / 2,
                centerY - digitHeight / 2 - textPaint.fontMetrics.ascent,
                textPaint
            )
        }
    }

}
