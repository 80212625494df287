/*
 * Multitype binder that shows one Letters item as its content and translation, with voice and
 * dislike icons whose clicks report the row position and the bound item to the callbacks passed
 * in. Listeners are attached once, when a holder is created, and read holder.item only when
 * clicked, so a recycled holder reports whatever item it was bound to last.
 */
package com.solravan.ai.feature

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.Letters

class LikeBinder(val voiceBlock: (Int, Letters) -> Unit, val dislikeBlock: (Int, Letters) -> Unit) :
    ItemViewBinder<Letters, LikeBinder.Holder>() {

    companion object {
        const val TAG = "LikeBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val view = inflater.inflate(R.layout.item_like, parent, false)
        val holder = Holder(view)

        holder.voiceImg.setOnClickListener {
            // The position is looked up at click time and not captured at creation, so it follows
            // inserts and removals above this row.
            voiceBlock(getPosition(holder), holder.item)
        }
        holder.dislikeImg.setOnClickListener {
            dislikeBlock(getPosition(holder), holder.item)
        }

        return holder
    }

    override fun onBindViewHolder(holder: Holder, item: Letters) {
        // Stored here so the click listeners set in onCreateViewHolder can read the current item;
        // a click before the first bind would fail on the uninitialized lateinit.
        holder.item = item
        holder.title.text = item.content
        holder.subtitle.text = item.translateContent
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var item: Letters
        val context: Context = itemView.context
        val title: TextView = itemView.findViewById(R.id.title)
        val subtitle: TextView = itemView.findViewById(R.id.subtitle)
        val voiceImg: ImageView = itemView.findViewById(R.id.voice_img)
        val dislikeImg: ImageView = itemView.findViewById(R.id.dislike_img)
    }
}
