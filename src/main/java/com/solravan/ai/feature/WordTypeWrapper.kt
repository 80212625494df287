/*
 * Wraps a WordType as a pager item whose tab title comes from the type's string resource.
 */
package com.solravan.ai.feature

import android.content.Context
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.WordType
import com.solravan.ai.widget.ITitleProvider

class WordTypeWrapper(val wordType: WordType) : ITitleProvider {
    var list: MutableList<Letters> = mutableListOf()

    /**
     * Returns an empty title when no context is given.
     */
    override fun getTitle(context: Context?): String = context?.getString(wordType.resId) ?: ""
}
