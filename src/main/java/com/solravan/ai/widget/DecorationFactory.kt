/*
 * Item decorations that put dp spacing around each RecyclerView item and add extra space on the
 * sides that face the list's outer edges. Each factory method fixes one item array and one edge
 * array. SpaceDecoration works out per item which edges it touches, from its adapter position, the
 * grid spans if any, and the orientation.
 */
package com.solravan.ai.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Item spacing for the app's lists. A name getL_T_R_BSpaceL_T_R_B gives, in dp, the space around
 * every item, then the extra space between the outermost items and the list's edges.
 */
object DecorationFactory {

    fun get4_0_4_0Space22_10_22_10(): RecyclerView.ItemDecoration = SpaceDecoration(intArrayOf(4, 0, 4, 0), intArrayOf(22, 10, 22, 10))

    fun get0_8_0_8Space22_27_22_27(): RecyclerView.ItemDecoration = SpaceDecoration(intArrayOf(0, 8, 0, 8), intArrayOf(22, 27, 22, 27))

    fun get8_6_8_6Space20_0_20_20(): RecyclerView.ItemDecoration = SpaceDecoration(intArrayOf(8, 6, 8, 6), intArrayOf(20, 0, 20, 20))

    fun get0_6_0_6Space0_0_0_12(): RecyclerView.ItemDecoration = SpaceDecoration(intArrayOf(0, 6, 0, 6), intArrayOf(0, 0, 0, 12))

    fun get5_4_5_4Space18_0_18_0(): RecyclerView.ItemDecoration = SpaceDecoration(intArrayOf(5, 4, 5, 4), intArrayOf(18, 0, 18, 0))

    /**
     * [item] and [edge] are left, top, right, bottom in dp.
     */
    private class SpaceDecoration(private val item: IntArray, private val edge: IntArray) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Views without an adapter position, such as ones being removed, keep the zeroed
            // offsets RecyclerView passes in.
            if (position == RecyclerView.NO_POSITION) return
            val count = state.itemCount
            // Row and column of the item, counted along and across the scrolling direction.
            var line = position
            // For a linear list each item is its own line with one cell, so only the first and
            // last items touch the ends.
            var lastLine = count - 1
            var cell = 0
            var cells = 1
            var vertical = true
            when (val layoutManager = parent.layoutManager) {
                is GridLayoutManager -> {
                    val lookup = layoutManager.spanSizeLookup
                    cells = layoutManager.spanCount
                    cell = lookup.getSpanIndex(position, cells)
                    line = lookup.getSpanGroupIndex(position, cells)
                    lastLine = lookup.getSpanGroupIndex(count - 1, cells)
                    vertical = layoutManager.orientation == RecyclerView.VERTICAL
                    // A wide item ends at its span index plus its span size, so cells shrinks to
                    // let lastCell test that end. With 3 spans, an item at index 1 spanning 2
                    // gives cells 2 and lastCell true.
                    cells -= lookup.getSpanSize(position) - 1
                }
                is LinearLayoutManager -> vertical = layoutManager.orientation == RecyclerView.VERTICAL
            }
            val firstLine = line == 0
            val isLastLine = line == lastLine
            val firstCell = cell == 0
            val lastCell = cell == cells - 1
            // In a horizontal list lines run left to right, so rows and columns swap which screen
            // edges they stand for.
            val atLeft = if (vertical) firstCell else firstLine
            val atTop = if (vertical) firstLine else firstCell
            val atRight = if (vertical) lastCell else isLastLine
            val atBottom = if (vertical) isLastLine else lastCell
            val density = view.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds to the nearest pixel. In
            // get4_0_4_0Space22_10_22_10 a left-edge item gets 4 + 22 = 26 dp, which at density
            // 2.0 is 52.5, truncated to 52 px.
            fun px(dp: Int, extra: Int, atEdge: Boolean) = ((dp + if (atEdge) extra else 0) * density + 0.5f).toInt()
            outRect.set(
                px(item[0], edge[0], atLeft),
                px(item[1], edge[1], atTop),
                px(item[2], edge[2], atRight),
                px(item[3], edge[3], atBottom)
            )
        }
    }
}
