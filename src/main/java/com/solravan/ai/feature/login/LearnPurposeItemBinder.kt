/*
 * Binds each Option to the item_img44_text row, showing its title and icon, and forwards each tap
 * with the tapped Option to the constructor callback. It matches LearnChannelItemBinder except for
 * the larger icon layout and the fixed first callback argument.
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
class LearnPurposeItemBinder(val block: (type: Int, sub: Option) -> Unit) :
    ItemViewBinder<Option, LearnPurposeItemBinder.Holder>(), View.OnClickListener {

    companion object {
        const val TAG = "LearnPurposeItemBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root = inflater.inflate(R.layout.item_img44_text, parent, false)
        root.setOnClickListener(this)
        return Holder(root)
    }

    override fun onBindViewHolder(holder: Holder, item: Option) {
        // Set on every bind so a recycled row's tag always matches what the row shows, since
        // onClick relies on it.
        holder.itemView.tag = item
        holder.tv.text = item.title
        Glide.with(holder.img).asBitmap().load(item.icon).into(holder.img)
    }

    override fun onClick(v: View?) {
        val data = v?.tag as Option
        // The first argument is always 1.
        block.invoke(1, data)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val tv: TextView = itemView.findViewById(R.id.tv)
        val img: ImageView = itemView.findViewById(R.id.img)
    }
}
