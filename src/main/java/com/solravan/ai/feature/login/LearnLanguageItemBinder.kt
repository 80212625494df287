/*
 * Shows each LearnLanguage as a row with its name and the image at imgUrl, using the
 * item_img44_text layout, and passes the tapped language to the constructor callback. One
 * listener, the binder, serves all rows. The bound item travels through the row's view tag, which
 * onBindViewHolder must set before a click can be handled.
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
import com.solravan.ai.data.bean.LearnLanguage

/**
 * [LearnLanguage]对应的[ItemViewBinder]
 */
class LearnLanguageItemBinder(val block: (sub: LearnLanguage) -> Unit) :
    ItemViewBinder<LearnLanguage, LearnLanguageItemBinder.Holder>(), View.OnClickListener {

    companion object {
        const val TAG = "LearnLanguageItemBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val root = inflater.inflate(R.layout.item_img44_text, parent, false)
        root.setOnClickListener(this)
        return Holder(root)
    }

    override fun onBindViewHolder(holder: Holder, item: LearnLanguage) {
        holder.itemView.tag = item
        holder.tv.text = item.name
        // Glide is tied to this view, so it cancels any earlier load into a recycled ImageView
        // before starting the new one.
        Glide.with(holder.img).asBitmap().load(item.imgUrl).into(holder.img)
    }

    override fun onClick(v: View?) {
        val data = v?.tag as LearnLanguage
        block.invoke(data)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val tv: TextView = itemView.findViewById(R.id.tv)
        val img: ImageView = itemView.findViewById(R.id.img)
    }
}
