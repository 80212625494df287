/*
 * Renders each Option as a row with its title and icon from the item_img32_text layout and reports
 * taps to the constructor callback. The binder itself is the click listener of every row. Binding
 * stores the item in the row's tag, and onClick reads it back, so a tap reports the item last
 * bound to that recycled row.
 */
package com.solravan.ai.feature.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.Option

/**
 * [Option]对应的[ItemViewBinder]
 */
class LearnChannelItemBinder(val block: (type: Int, sub: Option) -> Unit) :
    ItemViewBinder<Option, LearnChannelItemBinder.Holder>(), View.OnClickListener {

    companion object {
        const val TAG = "LearnChannelItemBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root = inflater.inflate(R.layout.item_img32_text, parent, false)
        root.setOnClickListener(this)
        return Holder(root)
    }

    override fun onBindViewHolder(holder: Holder, item: Option) {
        holder.itemView.tag = item
        holder.tv.text = item.title
        Glide.with(holder.img).asBitmap().load(item.icon).into(holder.img)
    }

    override fun onClick(v: View?) {
        val data = v?.tag as Option
        // The first argument is always 3. LearnPurposeItemBinder has the same callback shape but
        // passes 1.
        block.invoke(3, data)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val tv: TextView = itemView.findViewById(R.id.tv)
        val img: ImageView = itemView.findViewById(R.id.img)
    }
}
