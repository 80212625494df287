/*
 * Shows Explore items as gradient cards in a MultiType RecyclerView list and passes taps to the
 * supplied block. onBindViewHolder stores each bound item in its view's tag. onClick reads that
 * tag back, so the one shared listener knows which Explore was tapped.
 */
package com.solravan.ai.feature.home

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.foundation.utils.UIHelper
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R

class ExploreBinder(val block: (Explore) -> Unit) :
    ItemViewBinder<Explore, ExploreBinder.Holder>(),
    View.OnClickListener {
    companion object {
        const val TAG = "ExploreBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_explore, parent, false)
        // This one binder instance is the listener for every card. It depends on the tag that
        // onBindViewHolder sets.
        view.setOnClickListener(this@ExploreBinder)
        return Holder(view)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            block(v.tag as Explore)
        }
    }

    override fun onBindViewHolder(holder: Holder, item: Explore) {
        // Holders are recycled for other items, so the tag is reset on every bind to keep clicks
        // matched to the item currently shown.
        holder.itemView.tag = item
        holder.title.text = item.title
        holder.nativeTitle.text = item.nativeTitle
        Log.d(TAG, "onBindViewHolder: ${item.bgStartColor} ${item.bgEndColor}")
        // Deserialized data may still carry nulls; fall back to the default gradient
        if (item.bgStartColor == null || item.bgEndColor == null) {
            // Both colours are replaced together and written back into the item itself, so later
            // binds of the same item skip this fallback.
            item.bgStartColor = "#14A68B"
            item.bgEndColor = "#49D2B9"
        }
        // Color.parseColor throws for strings it cannot parse, so each colour must be a valid
        // colour string such as "#14A68B".
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                Color.parseColor(item.bgStartColor),
                Color.parseColor(item.bgEndColor)
            ))
        // The 18 dp corner radius is converted to pixels.
        gradientDrawable.cornerRadius = UIHelper.dp2px(18).toFloat()
        holder.bgImg.setImageDrawable(gradientDrawable)
        // The Glide request is scoped to the ImageView, so a new load into a recycled view
        // replaces that view's earlier request.
        Glide.with(holder.fgImg)
            .asBitmap()
            .load(item.icon)
            .into(holder.fgImg)
        holder.introduction.text = item.introduce
    }

    inner class Holder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val title: TextView = itemView.findViewById(R.id.title)
        val nativeTitle: TextView = itemView.findViewById(R.id.native_title)
        val bgImg: ImageView = itemView.findViewById(R.id.background_img)
        val fgImg: ImageView = itemView.findViewById(R.id.foreground_img)
        val introduction: TextView = itemView.findViewById(R.id.introduction)
    }

}
