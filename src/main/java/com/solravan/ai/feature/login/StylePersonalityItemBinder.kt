/*
 * Shows a list of personality styles as a nested three-column grid inside one row, with at most
 * one style selected at a time. onBindViewHolder loads the row's list into the holder's inner
 * adapter and records which entry is selected in lastSelected. Taps arrive through
 * PersonalityItemBinder and update the isSelected flags, lastSelected and the onSelectStyle
 * callback together.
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
import com.solravan.ai.data.bean.PersonalityListWrapper
import com.solravan.ai.data.bean.PersonalityWrapper
import com.solravan.ai.widget.DecorationFactory

class StylePersonalityItemBinder(
    val onSelectStyle: (PersonalityWrapper) -> Unit
) : ItemViewBinder<PersonalityListWrapper, StylePersonalityItemBinder.Holder>() {

    companion object {
        const val TAG = "StylePersonalityItemBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root = inflater.inflate(R.layout.item_style_emotion, parent, false)
        return Holder(root, onSelectStyle)
    }

    override fun onBindViewHolder(holder: Holder, item: PersonalityListWrapper) {
        // The inner list is replaced on every bind, so lastSelected must be recomputed below
        // against the new entries.
        holder.adapter.items = item.list
        // Only the first selected entry counts. If none is selected, lastSelected is -1.
        holder.lastSelected = -1
        for (index in item.list.indices) {
            val style = item.list[index]
            if (style.isSelected) {
                holder.lastSelected = index
                break
            }
        }
        // The whole list may differ from the previous bind, so every cell is refreshed rather than
        // single positions.
        holder.adapter.notifyDataSetChanged()
    }

    inner class Holder(
        itemView: View,
        val onSelectStyle: (PersonalityWrapper) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
        val adapter: MultiTypeAdapter

        /**
         * Index into adapter.items of the selected style, or -1 when none is selected;
         * onBindViewHolder sets it before the grid has any items to tap.
         */
        var lastSelected: Int = 0

        init {
            recyclerView.layoutManager = GridLayoutManager(itemView.context, 3)
            recyclerView.addItemDecoration(DecorationFactory.get5_4_5_4Space18_0_18_0())
            adapter = MultiTypeAdapter()
            recyclerView.adapter = adapter
            // Single selection: mark the tapped style, clear the previous one
            adapter.register(PersonalityWrapper::class.java, PersonalityItemBinder { position, personality ->
                if (position == this@Holder.lastSelected) return@PersonalityItemBinder
                (adapter.items[position] as PersonalityWrapper).isSelected = true
                // Example: with lastSelected 2, tapping 5 marks entry 5 and redraws it, then
                // clears and redraws entry 2.
                adapter.notifyItemChanged(position)
                // lastSelected still holds the previous index here, so it must be cleared before
                // being overwritten below; -1 means nothing was selected.
                if (lastSelected >= 0) {
                    (adapter.items[lastSelected] as PersonalityWrapper).isSelected =
                        false
                    adapter.notifyItemChanged(lastSelected)
                }
                // Updated only after the old entry is cleared, because the block above reads the
                // previous index.
                lastSelected = position
                // Fires only when the selection actually changes; tapping the already selected
                // cell returns early without a callback.
                onSelectStyle(personality)
            })
        }

    }

}
