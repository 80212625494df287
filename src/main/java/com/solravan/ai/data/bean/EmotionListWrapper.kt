/*
 * Pairs a list of voice styles with a title taken from a string resource.
 */
package com.solravan.ai.data.bean

import android.content.Context
import com.solravan.ai.R
import com.solravan.ai.widget.ITitleProvider

data class EmotionListWrapper(val resId : Int = R.string.emotion, val list: List<VoiceStyle>) : ITitleProvider {

    override fun getTitle(context: Context?): String {
        // A null context gives an empty title.
        return context?.resources?.getString(resId)?:""
    }
}
