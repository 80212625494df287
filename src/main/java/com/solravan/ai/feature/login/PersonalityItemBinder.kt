/*
 * Binds each PersonalityWrapper to a selectable style row and reports taps with both the position
 * and the item. Every row shares the binder as its click listener. On bind the holder keeps the
 * item and puts itself in the row's tag, so onClick gets position and data from one lookup. The
 * binder only shows the selected flag and never changes it; the block decides how selection moves.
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
import com.solravan.ai.data.bean.PersonalityWrapper

class PersonalityItemBinder(val block: (position: Int, item: PersonalityWrapper) -> Unit) :
    ItemViewBinder<PersonalityWrapper, PersonalityItemBinder.Holder>(), View.OnClickListener {

    companion object {
        const val TAG = "PersonalityItemBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val v = inflater.inflate(R.layout.item_role_style, parent, false)
        v.setOnClickListener(this)
        return Holder(v)
    }

    override fun onBindViewHolder(holder: Holder, item: PersonalityWrapper) {
        holder.item = item
        // The holder is stored here rather than the item, because the click needs the holder's
        // layout position as well.
        holder.itemView.tag = holder
        // View selection drives any selected-state drawables in the row layout.
        holder.itemView.isSelected = item.isSelected
        holder.tv.text = item.name
    }

    override fun onClick(v: View?) {
        val holder = v?.tag as Holder
        // layoutPosition is the position as last laid out. It can differ from the adapter position
        // while updates are still pending.
        block.invoke(holder.layoutPosition, holder.item)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Set on every bind. Reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var item: PersonalityWrapper
        val context: Context = itemView.context
        val tv: TextView = itemView.findViewById(R.id.tvStyle)
    }
}
