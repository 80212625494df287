package com.solravan.ai.feature.chat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs
import kotlin.math.sin

/**
 * Bars that show the recording volume. addVoiceSize may be called from any thread with sizes
 * 0..200 (the recorder's volume); the newest size is at the centre and older ones move outwards.
 * While the loop runs the bars also sway, so the wave moves between volume reports. setCancel
 * turns the bars red while a release would cancel the recording.
 */
class VoiceWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val MAX_SIZE = 200
        private const val FRAME_MS = 50L
        private const val NORMAL_COLOR = 0xFF4989FF.toInt()
        private const val CANCEL_COLOR = 0xFFF63F3F.toInt()
    }

    private val density = resources.displayMetrics.density
    private val barWidth = 3 * density
    private val barGap = 3 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = NORMAL_COLOR
        strokeWidth = barWidth
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Newest size first; guarded by itself, since sizes arrive from the recorder's thread.
     */
    private val sizes = ArrayDeque<Int>()
    private var looping = false
    private var phase = 0f

    private val frame = object : Runnable {
        override fun run() {
            if (!looping) return
            phase += 0.4f
            invalidate()
            postDelayed(this, FRAME_MS)
        }
    }

    fun addVoiceSize(size: Int) {
        synchronized(sizes) {
            sizes.addFirst(size.coerceIn(0, MAX_SIZE))
            while (sizes.size > 64) sizes.removeLast()
        }
        postInvalidate()
    }

    fun startLoop() {
        if (looping) return
        looping = true
        post(frame)
    }

    /**
     * Stops the loop and drops the sizes, so the next recording starts flat.
     */
    fun quit() {
        looping = false
        removeCallbacks(frame)
        synchronized(sizes) { sizes.clear() }
        phase = 0f
        invalidate()
    }

    fun setCancel(cancel: Boolean) {
        paint.color = if (cancel) CANCEL_COLOR else NORMAL_COLOR
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        looping = false
        removeCallbacks(frame)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        val centerY = height / 2f
        val minHeight = barWidth
        val maxHeight = height - paddingTop - paddingBottom - barWidth
        val step = barWidth + barGap
        // Bars from the centre outwards, mirrored on both sides.
        val half = ((width / 2f - paddingLeft) / step).toInt()
        val snapshot = synchronized(sizes) { sizes.toList() }
        for (i in 0..half) {
            val size = snapshot.getOrElse(i) { 0 }
            val sway = if (looping) 0.75f + 0.25f * abs(sin(phase + i * 0.6f)) else 1f
            val barHeight = (minHeight + (maxHeight - minHeight) * size / MAX_SIZE * sway).coerceAtLeast(minHeight)
            val top = centerY - barHeight / 2 + barWidth / 2
            val bottom = centerY + barHeight / 2 - barWidth / 2
            canvas.drawLine(centerX + i * step, top, centerX + i * step, bottom, paint)
            if (i > 0) canvas.drawLine(centerX - i * step, top, centerX - i * step, bottom, paint)
        }
    }
}
