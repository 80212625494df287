/*
 * Draws an endlessly repeating loading animation: a round-capped stroked arc whose two ends travel
 * two full turns at different rates, coloured by a sweep gradient that is rebuilt every frame.
 * onSizeChanged fixes the centre and the square the arc is drawn in. onDraw works out both arc
 * angles from the elapsed time and has getGradientPosArr fill the colour stops, which blends
 * colours through getColorPercent. It then draws the arc and asks for the next frame unless
 * paused. Each 4 s cycle spends 3.5 s drawing and 0.5 s blank.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.common.foundation.utils.UIHelper
import com.solravan.ai.R
import kotlin.math.pow

class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "LoadingView"
    }

    /**
     * Public colours blended along the arc. The init block replaces these starting values with
     * colour resources, and any later assignment shows up in the next frame's gradient.
     */
    var startColor = 0x3656FF
    var endColor = 0xC40CC8

    private var size: Int
    private var centerX: Float = 0f
    private var centerY: Float = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectF = RectF()

    /**
     * Fixed ring diameter in pixels, taken from the loadingCoreSize attribute. -1, or any value
     * not above zero, makes the ring fill the largest centred square instead.
     */
    private var coreSize = -1

    private var strokeHalfWidth = 0f

    private var startAngle = 0f
    private var endAngle = 0f

    /**
     * Time of the first drawn frame, or -1 until onDraw has run once; the whole animation phase is
     * measured from it.
     */
    private var startTs: Long
    private var runDuration: Long
    private var intervalDuration: Long

    /**
     * Turning point on the 0..100 scale of the two-turn span: up to it colours run from startColor
     * toward endColor, and past it they run back.
     */
    private val threshold = 85

    /**
     * When true, onDraw stops requesting the next frame. Setting it back to false does not by
     * itself schedule a redraw.
     */
    var pause = false

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.LoadingView)
            coreSize = array.getDimensionPixelSize(R.styleable.LoadingView_loadingCoreSize, -1)
            // The stroke width defaults to 5dp when the attribute is absent; a view built without
            // attrs keeps the Paint's default width.
            paint.strokeWidth = array.getDimensionPixelSize(R.styleable.LoadingView_loadingStrokeWidth, UIHelper.dp2px(5)).toFloat()
            array.recycle()
        }

        startColor = context.resources.getColor(R.color._c40cc8)
        endColor = context.resources.getColor(R.color._3656ff)

        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND

        // Half the stroke is inset on every side of rectF so the stroke stays inside the bounds.
        strokeHalfWidth = paint.strokeWidth / 2

        // Consumes every touch event delivered to this view.
        setOnTouchListener { _, _ -> true }

        startTs = -1
        runDuration = 3500
        intervalDuration = 500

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

        if (coreSize > 0) {
            // 正中间绘制固定大小圆环
            size = coreSize
            // With coreSize 200, a 10px stroke and centre (150,150), rectF spans 55..245 on both
            // axes.
            val rad = size / 2
            rectF.left = centerX - rad + strokeHalfWidth
            rectF.top = centerY - rad + strokeHalfWidth
            rectF.right = centerX + rad - strokeHalfWidth
            rectF.bottom = centerY + rad - strokeHalfWidth
        } else {
            // 根据宽高差距，绘制内接正方形或内切正圆
            if (w > h) {
                size = h
                // (w - h) / 2 uses integer division. For example, 300x200 with a 10px stroke gives
                // rectF 55, 5, 245, 195.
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
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (canvas == null) {
            return
        }

        // The first frame only records the start time and draws nothing, so the arc appears from
        // the second frame on.
        if (startTs < 0) {
            startTs = System.currentTimeMillis()
        } else {
            val now = System.currentTimeMillis()
            // Position within a 4000 ms cycle; the last 500 ms fall outside runDuration and leave
            // the view blank.
            val loopTs = (now - startTs) % (runDuration + intervalDuration)

            if (loopTs < runDuration) {
                // Whole-number percent 0..99, so the angles move in 1% steps of 35 ms each.
                val percent = loopTs * 100 / runDuration

                val realPercent = percent.toDouble() / 100

                val round = 720
                startAngle = (realPercent * round).toFloat()
                // startAngle moves linearly over 0..720 degrees, while endAngle follows the 0.33
                // power, so it runs ahead early and the start catches up near the end. At 0.5 the
                // arc spans about 360 to 573 degrees.
                endAngle = (round * realPercent.pow(0.33)).toFloat()

                // 设置渐变色
                val colorList = ArrayList<Int>()
                val posList = ArrayList<Float>()
                // Angles normalised to the 0..1 span of two turns, where 0.5 marks the end of the
                // first turn.
                val uniStart = startAngle / round
                val uniEnd = endAngle / round

                getGradientPosArr(
                    (realPercent * 100).toInt(),
                    (100 * endAngle / round).toInt(),
                    colorList, posList, uniStart, uniEnd
                )

                // The canvas rotation that follows turns both the gradient and the arc, so angle 0
                // sits at twelve o'clock for each.
                paint.shader = SweepGradient(
                    centerX, centerY, colorList.toIntArray(), posList.toFloatArray()
                )
                // 修改渐变色起始位置，默认是三点位置
                canvas.rotate(-90f, centerX, centerY)
                // 绘制
                canvas.drawArc(rectF, startAngle, (endAngle - startAngle), false, paint)
            }
        }

        // Requests a frame on every draw, blank interval frames included, which keeps the
        // clock-driven animation moving.
        if (!pause) {
            invalidate()
        }
    }

    /**
     * Fills colorList and posList with SweepGradient stops for an arc whose ends lie at uniStart
     * and uniEnd of a two-turn span. It first picks two or three stops within that span around
     * threshold, then maps the span onto one turn. An arc wholly inside one turn is scaled by 2
     * and padded with transparent stops at 0 and 1. An arc crossing the turn boundary gets an
     * interpolated stop at 0.5, and its second-turn part moves to the front so the positions stay
     * ascending.
     */
    private fun getGradientPosArr(
        startPercent: Int,
        endPercent: Int,
        colorList: ArrayList<Int>,
        posList: ArrayList<Float>,
        uniStart: Float,
        uniEnd: Float
    ) {
        colorList.clear()
        posList.clear()

        if (endPercent <= threshold) {
            colorList.add(getColorPercent(startColor, endColor, startPercent))
            posList.add(uniStart)

            colorList.add(getColorPercent(startColor, endColor, endPercent))
            posList.add(uniEnd)
        } else if (startPercent >= threshold) {
            colorList.add(getColorPercent(endColor, startColor, startPercent))
            posList.add(uniStart)

            colorList.add(getColorPercent(endColor, startColor, endPercent))
            posList.add(uniEnd)
        } else {
            colorList.add(getColorPercent(startColor, endColor, startPercent))
            posList.add(uniStart)

            colorList.add(endColor)
            // This branch needs startPercent < threshold < endPercent, so the divisor is positive.
            // With start 60 and end 90, endColor sits 0.83 of the way from uniStart to uniEnd.
            posList.add((uniEnd - uniStart) * (((threshold - startPercent) * 100 / (endPercent - startPercent)).toFloat() / 100) + uniStart)

            colorList.add(getColorPercent(endColor, startColor, endPercent))
            posList.add(uniEnd)
        }

        if (uniEnd < 0.5f) {
            // 整个过程都在渐变色的一个象限内：首尾补透明色标
            for (i in posList.indices) {
                posList[i] = posList[i] * 2
            }
            colorList.add(0, Color.TRANSPARENT)
            posList.add(0, 0f)

            colorList.add(Color.TRANSPARENT)
            posList.add(1f)
        } else if (uniStart > 0.5f) {
            // 整个过程都在渐变色的一个象限内：首尾补透明色标
            for (i in posList.indices) {
                posList[i] = (posList[i] - 0.5f) * 2
            }
            colorList.add(0, Color.TRANSPARENT)
            posList.add(0, 0f)

            colorList.add(Color.TRANSPARENT)
            posList.add(1f)
        } else {
            // 过程跨越0.5分界：在分界处插入一个过渡色标，再把后半段色标移到前面、前半段移到后面，重新填入色标和色标位置
            var halfIdx = posList.size - 1
            // halfIdx becomes the first stop past 0.5. Index 0 holds uniStart, which is at most
            // 0.5 here, and at least two stops exist, so halfIdx - 1 is a valid index.
            for (i in posList.indices) {
                if (posList[i] > 0.5f) {
                    halfIdx = i
                    break
                }
            }
            // Worked case: realPercent 0.3 gives stops at 0.3 and about 0.672. halfIdx is 1, and a
            // colour blended 53% between those two stops is inserted at 0.5. The reordered
            // positions become 0, 0.344, 0.6, 1.
            colorList.add(halfIdx, getColorPercent(colorList[halfIdx - 1], colorList[halfIdx], ((0.5f - posList[halfIdx - 1]) * 100 / (posList[halfIdx] - posList[halfIdx - 1])).toInt()))
            posList.add(halfIdx, 0.5f)
            val newColorList = ArrayList<Int>()
            val newPosList = ArrayList<Float>()
            // The stop at 0.5 lands in both halves, ending up at position 0 and at position 1, so
            // the gradient closes the turn.
            for (i in halfIdx until posList.size) {
                newColorList.add(colorList[i])
                newPosList.add((posList[i] - 0.5f) * 2)
            }
            for (i in 0..halfIdx) {
                newColorList.add(colorList[i])
                newPosList.add(posList[i] * 2)
            }
            colorList.clear()
            posList.clear()
            colorList.addAll(newColorList)
            posList.addAll(newPosList)
        }
    }

    /**
     * Blends each ARGB byte separately, from startColor at percent 0 to endColor at percent 100,
     * with truncating integer maths; a channel going 0 to 255 at 50 gives 127. For percents in
     * 0..100 each result stays within 0..255, so adding the shifted channels never carries between
     * them.
     */
    private fun getColorPercent(startColor: Int, endColor: Int, percent: Int): Int {
        return (getIntPercent(
            percent,
            startColor shr 24 and 0xFF,
            endColor shr 24 and 0xFF
        ) shl 24) +
                (getIntPercent(
            percent,
            startColor shr 16 and 0xFF,
            endColor shr 16 and 0xFF
        ) shl 16) +
                (getIntPercent(
            percent,
            startColor shr 8 and 0xFF,
            endColor shr 8 and 0xFF
        ) shl 8) +
                getIntPercent(
            percent,
            startColor and 0xFF,
            endColor and 0xFF
        )
    }

    private fun getIntPercent(percent: Int, start: Int, end: Int): Int {
        return start + (end - start) * percent / 100
    }

    private fun getPrintedInt(v: Int): String {
        return "${v shr 24 and 0xFF}${v shr 16 and 0xFF}${v shr 8 and 0xFF}${v and 0xFF}"
    }
}
