/*
 * Keeps a row of tabs and a ViewPager2 in step both ways. setViewPager builds one equal-width
 * TextView per adapter item and registers pageChangeCallback. A tab tap sets the pager's page.
 * Each page change runs select, which recolours the tabs and invalidates so dispatchDraw paints
 * the bar under tab selectedPosition. The observer is told of each change after the tabs are
 * updated.
 */
package com.solravan.ai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.drakeet.multitype.MultiTypeAdapter

/**
 * A row of tabs, one per page of a ViewPager2 whose MultiTypeAdapter items are ITitleProviders.
 * The tab of the shown page takes the indicator colour and a bar under it; a tap on a tab shows
 * its page.
 */
class TabPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF4989FF.toInt() }
    private val indicatorHeight = 3 * resources.displayMetrics.density
    private val normalTextColor = 0xFF8A8F99.toInt()
    private var selectedPosition = 0
    private var viewPager: ViewPager2? = null
    private var observer: TabPagerViewPagerObserver? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            select(position)
            observer?.onPageSelected(position)
        }
    }

    init {
        orientation = HORIZONTAL
        setWillNotDraw(false)
    }

    fun setIndicatorColorResource(@ColorRes colorRes: Int) {
        indicatorPaint.color = ContextCompat.getColor(context, colorRes)
        // Re-runs select so the selected tab's text and the bar take the new colour at once.
        select(selectedPosition)
    }

    /**
     * Builds the tabs from the pager's items as they are now and shows page [initial].
     */
    fun setViewPager(pager: ViewPager2, observer: TabPagerViewPagerObserver, initial: Int) {
        // Unregistering from any earlier pager stops it from driving these tabs after a switch.
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager = pager
        this.observer = observer
        removeAllViews()
        // A pager whose adapter is not a MultiTypeAdapter gets no tabs; items that are not
        // ITitleProvider get an empty title.
        val items = (pager.adapter as? MultiTypeAdapter)?.items.orEmpty()
        items.forEachIndexed { index, item ->
            val tab = TextView(context).apply {
                text = (item as? ITitleProvider)?.getTitle(context).orEmpty()
                gravity = Gravity.CENTER
                setOnClickListener { pager.currentItem = index }
            }
            // Zero width with weight 1 splits the row equally among the tabs.
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        pager.registerOnPageChangeCallback(pageChangeCallback)
        pager.setCurrentItem(initial, false)
        // Called directly because the pager may raise no page-selected callback when it is already
        // on initial.
        select(initial)
    }

    private fun select(position: Int) {
        selectedPosition = position
        for (i in 0 until childCount) {
            // Each child is a TextView because setViewPager adds only those.
            val tab = getChildAt(i) as TextView
            tab.isSelected = i == position
            tab.setTextColor(if (i == position) indicatorPaint.color else normalTextColor)
        }
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // A position with no tab, such as before any tabs exist, draws no bar.
        val tab = getChildAt(selectedPosition) ?: return
        // The bar spans the tab's width along the bottom indicatorHeight pixels of this view.
        canvas.drawRect(tab.left.toFloat(), height - indicatorHeight, tab.right.toFloat(), height.toFloat(), indicatorPaint)
    }
}
