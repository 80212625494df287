/*
 * Groups personality entries under a title read from a string resource, R.string.personality by
 * default.
 */
package com.solravan.ai.data.bean

import android.content.Context
import com.solravan.ai.R
import com.solravan.ai.widget.ITitleProvider

data class PersonalityListWrapper(val resId: Int = R.string.personality, val list: List<PersonalityWrapper>): ITitleProvider {
    /**
     * A null context yields an empty title instead of failing.
     */
    override fun getTitle(context: Context?): String = context?.resources?.getString(resId) ?: ""
}
