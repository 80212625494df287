/*
 * Binds MenuType entries into item_menu rows of a MultiType list, showing each entry's label and
 * icon. The binder is also the click listener for every row it inflates. onBindViewHolder stores
 * the item in the row's tag. A click reads that tag back and hands it to the constructor's
 * callback.
 */
package com.solravan.ai.feature.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R

class MenuBinder(private val clickBlock: (type: MenuType) -> Unit): ItemViewBinder<MenuType, MenuBinder.Holder>(),
    View.OnClickListener {

    inner class Holder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val tv: TextView = itemView.findViewById(R.id.tv)
        val img: ImageView = itemView.findViewById(R.id.img)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val rootView = inflater.inflate(R.layout.item_menu, parent, false)
        rootView.setOnClickListener(this)
        return Holder(rootView)
    }

    override fun onBindViewHolder(holder: Holder, item: MenuType) {
        holder.itemView.tag = item
        holder.tv.text = holder.context.getText(item.nameResId)
        holder.img.setImageResource(item.iconResId)
    }

    override fun onClick(v: View?) {
        // The cast relies on onBindViewHolder having set the tag before the row can be clicked.
        clickBlock.invoke(v?.tag as MenuType)
    }
}
