package com.solravan.ai.widget

import android.content.Context

/**
 * A page of a TabPageIndicator's pager; its title is the tab's text.
 */
interface ITitleProvider {
    fun getTitle(context: Context?): String
}
