package com.solravan.ai.widget

/**
 * Told by a TabPageIndicator when its pager shows another page.
 */
interface TabPagerViewPagerObserver {
    fun onPageSelected(position: Int) {}
}
