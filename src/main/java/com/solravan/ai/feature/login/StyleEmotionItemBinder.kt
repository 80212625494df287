/*
 * Renders each EmotionListWrapper as a nested three-column grid of VoiceStyle cells where only one
 * cell can be selected. Each Holder owns its own MultiTypeAdapter and a lastSelected index. On
 * bind, that index is rebuilt from the items' isSelected flags. On a tap, the click callback moves
 * the flag, refreshes the two cells involved and passes the new style to onSelectStyle. All
 * selection state lives in the VoiceStyle objects and the holder, so the data survives rebinding.
 */
package com.solravan.ai.feature.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.data.bean.EmotionListWrapper
import com.solravan.ai.data.bean.VoiceStyle
import com.solravan.ai.widget.DecorationFactory

class StyleEmotionItemBinder(val onSelectStyle: (VoiceStyle) -> Unit) :
    ItemViewBinder<EmotionListWrapper, StyleEmotionItemBinder.Holder>() {

    companion object {
        const val TAG = "StyleEmotionItemBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val v = inflater.inflate(R.layout.item_style_emotion, parent, false)
        return Holder(v, onSelectStyle)
    }

    override fun onBindViewHolder(holder: Holder, item: EmotionListWrapper) {
        holder.adapter.items = item.list
        // lastSelected becomes the index of the first selected style, or -1 if none is selected.
        holder.lastSelected = -1
        for (i in 0 until item.list.size) {
            // Every element of the list must be a VoiceStyle, or this cast throws
            // ClassCastException. Only the first selected item is recorded.
            val style = item.list[i] as VoiceStyle
            if (style.isSelected) {
                holder.lastSelected = i
                break
            }
        }
        // A full refresh is used because the whole item list was replaced.
        holder.adapter.notifyDataSetChanged()
    }

    inner class Holder(itemView: View, val onSelectStyle: (VoiceStyle) -> Unit) :
        RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
        val adapter = MultiTypeAdapter()
        /**
         * This is an index into adapter.items, with -1 meaning nothing is selected. Every bind
         * overwrites it, so the initial 0 only applies before the first bind.
         */
        var lastSelected = 0

        init {
            // The grid has three spans, so the styles fill rows of three.
            recyclerView.layoutManager = GridLayoutManager(itemView.context, 3)
            recyclerView.addItemDecoration(DecorationFactory.get5_4_5_4Space18_0_18_0())
            recyclerView.adapter = adapter
            adapter.register(
                VoiceStyle::class.java,
                VoiceStyleItemBinder { position, style ->
                    if (position != lastSelected) {
                        (adapter.items[position] as VoiceStyle).isSelected = true
                        // For example, with lastSelected at 2, tapping cell 0 selects and
                        // refreshes cell 0. It then clears and refreshes cell 2, sets lastSelected
                        // to 0 and reports the style. Tapping the cell that is already selected
                        // does nothing and does not call the callback.
                        adapter.notifyItemChanged(position)
                        // At -1 no earlier cell is selected, so there is nothing to clear.
                        if (lastSelected >= 0) {
                            (adapter.items[lastSelected] as VoiceStyle).isSelected = false
                            adapter.notifyItemChanged(lastSelected)
                        }
                        // This is updated before the callback runs, so the callback already sees
                        // the new selection.
                        lastSelected = position
                        onSelectStyle.invoke(style)
                    }
                }
            )
        }
    }
}
