/*
 * Replaces the spanned text with a given word and underlines it with a dotted line of a given
 * colour. The line is 1.5 dp thick, with 2 dp dashes and 2 dp gaps.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.style.ReplacementSpan

/**
 * Draws [word] as the text around it is drawn, with a dotted line of [color] under it.
 */
class DottedLineSpan(private val color: Int, private val word: String, context: Context) : ReplacementSpan() {

    private val density = context.resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.5f * density
        pathEffect = DashPathEffect(floatArrayOf(2f * density, 2f * density), 0f)
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // Filling fm with the paint's own metrics keeps the surrounding line height; the width is
        // that of word, whatever the spanned range holds.
        if (fm != null) paint.getFontMetricsInt(fm)
        return paint.measureText(word).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        canvas.drawText(word, x, y.toFloat(), paint)
        linePaint.color = color
        // The line sits below the baseline by half the descent plus one stroke width: with a
        // descent of 8 px at density 2, it is at y + 4 + 3.
        val lineY = y + paint.fontMetrics.descent / 2 + linePaint.strokeWidth
        val path = Path().apply {
            moveTo(x, lineY)
            lineTo(x + paint.measureText(word), lineY)
        }
        canvas.drawPath(path, linePaint)
    }
}
