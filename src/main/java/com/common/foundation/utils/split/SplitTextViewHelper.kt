package com.common.foundation.utils.split

import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

/**
 * Makes each word of a TextView tappable. A tap marks the word with the select colour and passes
 * it to the word-click callback with its index range and its box in the TextView:
 * (word, start, end, left, top, right, bottom).
 */
class SplitTextViewHelper private constructor(private val builder: SplitTextViewHelperBuilder) {

    /**
     * Sets its own spans on the text instead of one clickable span per word; it gets the spans it
     * sets clickable through [clickableSpan].
     */
    interface ExplicitSplitter {
        fun setSpans(spannable: Spannable)
    }

    class SplitTextViewHelperBuilder(val textView: TextView) {
        internal var selectColor = Color.LTGRAY
        internal var explicitSplitter: ExplicitSplitter? = null
        internal var selectedDirection = DIRECTION_FORE
        internal var text: CharSequence? = null
        internal var wordClick: (String, Int, Int, Int, Int, Int, Int) -> Unit = { _, _, _, _, _, _, _ -> }

        fun setSelectColor(color: Int) = apply { selectColor = color }

        fun setExplicitSplitter(splitter: ExplicitSplitter) = apply { explicitSplitter = splitter }

        /**
         * "back" marks a tapped word with a background of the select colour; otherwise its text
         * takes that colour.
         */
        fun setSelectedDirection(direction: String) = apply { selectedDirection = direction }

        fun setText(text: CharSequence) = apply { this.text = text }

        fun setWordClick(wordClick: (word: String, start: Int, end: Int, left: Int, top: Int, right: Int, bottom: Int) -> Unit) =
            apply { this.wordClick = wordClick }

        fun build(): SplitTextViewHelper = SplitTextViewHelper(this).also { it.splitNewWord() }

        /**
         * Shows the text plain again, with no tappable words.
         */
        fun clear() {
            textView.movementMethod = null
            textView.text = (text ?: textView.text).toString()
        }
    }

    companion object {
        const val DIRECTION_BACK = "back"
        const val DIRECTION_FORE = "fore"
        private val WORD = Regex("[\\p{L}\\p{N}]+(['’-][\\p{L}\\p{N}]+)*")
    }

    private var selectedSpan: CharacterStyle? = null

    /**
     * Splits the text again, for example after the explicit splitter got new words.
     */
    fun splitNewWord() {
        val textView = builder.textView
        textView.setText(builder.text ?: textView.text.toString(), TextView.BufferType.SPANNABLE)
        val spannable = textView.text as Spannable
        selectedSpan = null
        val splitter = builder.explicitSplitter
        if (splitter != null) {
            splitter.setSpans(spannable)
        } else {
            WORD.findAll(spannable).forEach {
                spannable.setSpan(clickableSpan(), it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    fun clickableSpan(): ClickableSpan = WordSpan()

    private inner class WordSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            val textView = widget as? TextView ?: return
            val spannable = textView.text as? Spannable ?: return
            val start = spannable.getSpanStart(this)
            val end = spannable.getSpanEnd(this)
            if (start < 0 || end <= start) return
            selectedSpan?.let { spannable.removeSpan(it) }
            val mark = if (builder.selectedDirection == DIRECTION_BACK) BackgroundColorSpan(builder.selectColor) else ForegroundColorSpan(builder.selectColor)
            spannable.setSpan(mark, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            selectedSpan = mark
            var left = 0
            var top = 0
            var right = 0
            var bottom = 0
            textView.layout?.let { layout ->
                val line = layout.getLineForOffset(start)
                left = layout.getPrimaryHorizontal(start).toInt() + textView.totalPaddingLeft
                right = layout.getPrimaryHorizontal(end).toInt() + textView.totalPaddingLeft
                top = layout.getLineTop(line) + textView.totalPaddingTop
                bottom = layout.getLineBottom(line) + textView.totalPaddingTop
            }
            builder.wordClick(spannable.subSequence(start, end).toString(), start, end, left, top, right, bottom)
        }

        /**
         * Words keep the look of the text: no link colour, no underline.
         */
        override fun updateDrawState(ds: TextPaint) {}
    }
}
