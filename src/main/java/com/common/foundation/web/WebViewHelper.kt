/*
 * Checks whether a WebView may go back, returning false when the current history entry or the one
 * before it is about:blank by URL or original URL, and otherwise using canGoBack.
 */
package com.common.foundation.web

import android.webkit.WebView

import com.common.foundation.utils.expand.tryCatchBlock

const val BLANK_WEB_URL = "about:blank"

/**
 * 历史记录的上一页或当前页为空白页时返回 false, 否则同 [canGoBack]
 */
fun WebView.canGoBackFixed(): Boolean {
    val copyBackForwardList = tryCatchBlock({
        copyBackForwardList()
    })
    if (copyBackForwardList != null && copyBackForwardList.size > 0) {
        // The previous entry sits one below currentIndex; when the current entry is first this is
        // -1, and a null item passes the blank check.
        val lastPageIndex = copyBackForwardList.currentIndex - 1
        val itemAtIndex = copyBackForwardList.getItemAtIndex(lastPageIndex)

        if (itemAtIndex?.url == BLANK_WEB_URL || itemAtIndex?.originalUrl == BLANK_WEB_URL) {
            return false
        }

        if (copyBackForwardList.currentItem?.url == BLANK_WEB_URL) {
            return false
        }

        if (copyBackForwardList.currentItem?.originalUrl == BLANK_WEB_URL) {
            return false
        }
    }

    return canGoBack()
}
