/*
 * Shows one VoiceStyle per row and reports taps to the block callback. The view holder is stored
 * in the row's tag, so one shared click listener can find the bound item. Selection only changes
 * the row's selected state when the list is bound again.
 */
package com.solravan.ai.feature.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.VoiceStyle

class VoiceStyleItemBinder(
    val block: (Int, VoiceStyle) -> Unit,
) : ItemViewBinder<VoiceStyle, VoiceStyleItemBinder.Holder>(), View.OnClickListener {

    companion object {
        const val TAG = "VoiceStyleItemBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root = inflater.inflate(R.layout.item_role_style, parent, false)
        // The binder itself is the click listener for every row; onClick finds the row's data
        // through the tag set in onBindViewHolder.
        root.setOnClickListener(this)
        return Holder(root)
    }

    override fun onBindViewHolder(holder: Holder, item: VoiceStyle) {
        holder.item = item
        // The tag is set again on each bind, so a recycled view always points to its current
        // holder and item.
        holder.itemView.tag = holder
        holder.itemView.isSelected = item.isSelected
        holder.tv.text = item.value
    }

    override fun onClick(v: View?) {
        val holder = v?.tag as Holder
        // layoutPosition is the row's position in the current layout. This method does not change
        // any selection flags; the block must update them and rebind.
        block(holder.layoutPosition,holder.item)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val tv: TextView = itemView.findViewById(R.id.tvStyle)
        lateinit var item: VoiceStyle
    }

}
