/*
 * Renders each LearnLanguageLevel as a card with an icon, a level title and detail text from the
 * item_learn_level layout. Unlike the other binders here, a tap sends only the level's type value
 * to the constructor callback, not the item itself. Each bind keeps the item in the row's view
 * tag, and the shared click listener reads it back from there.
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
import com.solravan.ai.data.bean.LearnLanguageLevel

/**
 * [LearnLanguageLevel]对应的[ItemViewBinder]
 */
class LearnLevelItemBinder(val block: (type: Int) -> Unit) :
    ItemViewBinder<LearnLanguageLevel, LearnLevelItemBinder.Holder>(), View.OnClickListener {

    companion object {
        const val TAG = "LearnLevelItemBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root = inflater.inflate(R.layout.item_learn_level, parent, false)
        root.setOnClickListener(this)
        return Holder(root)
    }

    override fun onBindViewHolder(holder: Holder, item: LearnLanguageLevel) {
        holder.itemView.tag = item
        holder.title.text = item.level
        holder.desc.text = item.detail
        Glide.with(holder.img).asBitmap().load(item.icon).into(holder.img)
    }

    override fun onClick(v: View?) {
        val data = v?.tag as LearnLanguageLevel
        // Only the type field leaves the binder, so the caller gets no title, detail or icon.
        block.invoke(data.type)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val img: ImageView = itemView.findViewById(R.id.img)
        val title: TextView = itemView.findViewById(R.id.title)
        val desc: TextView = itemView.findViewById(R.id.desc)
    }
}
