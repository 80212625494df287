/*
 * Word or line type, each carrying a numeric code and a display string resource.
 */
package com.solravan.ai.data.bean

import androidx.annotation.StringRes
import com.solravan.ai.R

enum class WordType(val value: Int, @StringRes val resId: Int) {
    Word(1, R.string.words), Line(2, R.string.lines);

    companion object {
        /**
         * Unknown codes fall back to Word; for example, obtain(2) gives Line and obtain(5) gives
         * Word.
         */
        fun obtain(value: Int): WordType {
            var type: WordType = Word
            WordType.values().forEach {
                if (it.value == value) {
                    type = it
                }
            }
            return type
        }
    }
}
