/*
 * Binds Letters items to sentence rows in a MultiType list, showing content, translation and liked
 * state. A full bind sets text and icons, and partial binds keyed by the companion payload strings
 * only refresh the like icon or drive the voice icon's frame animation. One click listener serves
 * the voice and like icons of all rows. Each icon's tag holds its Holder, so clicks can be mapped
 * back to an adapter position and item for the two callbacks.
 */
package com.solravan.ai.feature.home.topic

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solravan.ai.R
import com.solravan.ai.data.bean.Letters

class SentenceBinder(val onSentenceClick: (Int, String) -> Unit, val onLikeClick: (Int, Letters) -> Unit) : ItemViewBinder<Letters, SentenceBinder.Holder>(), View.OnClickListener {
    companion object{
        const val TAG = "SentenceBinder"
        /**
         * Payload keys passed to notifyItemChanged to trigger the partial-bind branches below
         * instead of a full rebind.
         */
        const val PLAY_START = "PLAY_START"
        const val PLAY_PAUSE = "PLAY_PAUSE"
        const val PLAY_STOP = "PLAY_STOP"
        const val LIKE = "LIKE"
    }
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val root = inflater.inflate(R.layout.item_sentence, parent, false)
        return Holder(root).also {
            // The binder itself is the listener for every row, so onClick tells rows apart only
            // through the view tag set in onBindViewHolder.
            it.voiceImg.setOnClickListener(this)
            it.likeImg.setOnClickListener(this)
        }
    }

    override fun onBindViewHolder(holder: Holder, item: Letters) {
        holder.letters = item
        // Both icons are re-tagged on every bind, so a recycled holder always points at its
        // current item when clicked.
        holder.voiceImg.tag = holder
        holder.likeImg.tag = holder
        holder.title.text = item.content
        holder.subtitle.text = item.translateContent
        holder.likeImg.setImageResource(if (item.isCollect) R.drawable.like_selected else R.drawable.like_normal)
    }

    override fun onBindViewHolder(
        holder: Holder,
        item: Letters,
        payloads: List<Any>
    ) {
        // With no payloads, or an unknown payload string, the row is either fully rebound or left
        // unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item)
        } else {
            for (payload in payloads) {
                when(payload){
                    LIKE -> {
                        holder.likeImg.setImageResource(if (item.isCollect) R.drawable.like_selected else R.drawable.like_normal)
                    }
                    PLAY_START -> {
                        // If the voice icon's drawable is not an AnimationDrawable, the cast
                        // yields null and nothing plays.
                        val drawable = holder.voiceImg.drawable as? AnimationDrawable
                        drawable?.run {
                            isOneShot = false
                            // Stopping first restarts the loop from the first frame even if it was
                            // already running.
                            stop()
                            start()
                        }
                    }
                    PLAY_STOP, PLAY_PAUSE -> {
                        val drawable = holder.voiceImg.drawable as? AnimationDrawable
                        drawable?.run {
                            // In one-shot mode the animation runs once more and then holds its
                            // last frame, rather than halting mid-frame.
                            isOneShot = true
                            start()
                        }
                    }
                }
            }
        }
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val title: TextView = itemView.findViewById(R.id.title)
        val subtitle: TextView = itemView.findViewById(R.id.subtitle)
        val likeImg: ImageView = itemView.findViewById(R.id.like_img)
        val voiceImg: ImageView = itemView.findViewById(R.id.voice_img)
        /**
         * Set in onBindViewHolder; onClick reads it and fails if it is read before the first bind.
         */
        lateinit var letters: Letters
    }

    override fun onClick(v: View?) {
        v?.run {
            when(id){
                R.id.voice_img -> {
                    Log.d(TAG, "onclick tag: ${tag}")
                    // getPosition gives the holder's current adapter position, which is passed
                    // together with the sentence text.
                    onSentenceClick.invoke(getPosition(tag as Holder),  (tag as Holder).letters.content)
                }
                R.id.like_img -> {
                    Log.d(TAG, "onclick like: ${tag}")
                    onLikeClick.invoke(getPosition(tag as Holder), (tag as Holder).letters)
                }
                else -> {}
            }
        }

    }
}
