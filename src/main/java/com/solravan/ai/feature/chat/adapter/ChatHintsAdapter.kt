/*
 * Renders hint messages as rows with play, translate and send buttons, and hands network work to a
 * HintsDialog.ChatHintListener. Audio URLs and translations are fetched on the first tap and
 * stored on the HintMsg itself, so later taps skip the listener. playAudio drives the play icon's
 * AnimationDrawable from AudioPlayManager callbacks. switchTranslate flips the translation text
 * between shown and hidden.
 */
package com.solravan.ai.feature.chat.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.common.foundation.widget.BaseRecyclerAdapter
import com.common.foundation.widget.VH
import com.solravan.ai.R
import com.solravan.ai.data.bean.HintMsg
import com.solravan.ai.data.bean.TextToAudioRes
import com.solravan.ai.databinding.ItemChatHintsBinding
import com.solravan.ai.feature.animation.FrameAnimationHelper
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.chat.dialog.HintsDialog

import android.graphics.drawable.AnimationDrawable

class ChatHintsAdapter(context: Context,
                       list: ArrayList<HintMsg>,
                       private val chatHintListener: HintsDialog.ChatHintListener? = null)
    : BaseRecyclerAdapter<HintMsg, ItemChatHintsBinding>(context, list) {
    override fun bindData(holder: VH, binding: ItemChatHintsBinding, msg: HintMsg, position: Int) {
        // Every bind starts with the translation hidden and its icon unselected, so a reused row
        // never shows the previous item's translation.
        binding.tvTranslateMsg.visibility = View.GONE
        binding.ivTranslate.setImageResource(R.drawable.translate_normal)
        FrameAnimationHelper.setVoiceAnimBlueRight(binding.ivPlay)
        binding.tvMsg.text = msg.hint

        binding.ivPlay.setOnClickListener {

            // A URL stored on msg, from the data or from an earlier fetch, plays directly without
            // asking the listener.
            if (!msg.audioUrl.isNullOrEmpty()) {
                playAudio(msg.audioUrl ?: "", binding.ivPlay)
                return@setOnClickListener
            }

            // On failure audioUrl stays unset, so the next tap asks the listener again. On success
            // the URL is stored and played at once.
            chatHintListener?.textToAudio(msg.hint) { isSuccess: Boolean, res: TextToAudioRes ->
                if (!isSuccess) return@textToAudio
                msg.audioUrl = res.fileUrl
                playAudio(msg.audioUrl ?: "", binding.ivPlay)
            }
        }

        binding.ivTranslate.setOnClickListener {
            // A stored translation only toggles visibility and needs no request.
            if (!msg.translate.isNullOrEmpty()) {
                switchTranslate(binding.ivTranslate, binding.tvTranslateMsg, msg.translate ?: "")
                return@setOnClickListener
            }

            // The progress bar stays visible until the listener's callback runs, whether or not it
            // succeeded.
            binding.progress.visibility = View.VISIBLE
            chatHintListener?.onTranslate(msg.hint) { isSuccess: Boolean, translation: String ->
                binding.progress.visibility = View.GONE
                if (!isSuccess) return@onTranslate
                // Storing the translation on msg makes every later tap take the toggle-only path
                // above.
                msg.translate = translation
                switchTranslate(binding.ivTranslate, binding.tvTranslateMsg, msg.translate ?: "")
            }
        }

        binding.btnSend.setOnClickListener {
            // Sends the original hint text, never the translation.
            chatHintListener?.onSend(msg.hint)
        }
    }

    fun playAudio(url: String, iv: ImageView) {
        AudioPlayManager.playAudio(url, object : AudioPlayManager.PlayListener {
            override fun onPlayStart() {
                // Feedback happens only when the icon's current drawable is an AnimationDrawable;
                // any other drawable is left untouched.
                val ad = iv.drawable
                if (ad is AnimationDrawable) {
                    // Loops while playing. stop() comes first because start() does nothing on an
                    // animation that is already running, so this restarts it from the first frame.
                    ad.isOneShot = false
                    ad.stop()
                    ad.start()
                }
            }

            override fun onPlayStop() {
                val ad = iv.drawable
                if (ad is AnimationDrawable) {
                    // Switching to one-shot makes the loop end on its last frame instead of
                    // repeating.
                    ad.isOneShot = true
                    ad.start()
                }
            }

            override fun onPlayPause() {
                // A pause is shown the same way as a stop.
                onPlayStop()
            }
        })
    }

    /**
     * The text is set on every call, then the current visibility decides the direction. After
     * bindData resets the row to GONE, the first tap shows the translation with the selected icon
     * and the second tap hides it with the normal icon.
     */
    fun switchTranslate(translateIcon: AppCompatImageView, textView: AppCompatTextView, msg: String) {
        textView.text = msg
        if (textView.visibility == View.VISIBLE) {
            translateIcon.setImageResource(R.drawable.translate_normal)
            textView.visibility = View.GONE
        } else {
            translateIcon.setImageResource(R.drawable.translate_selected)
            textView.visibility = View.VISIBLE
        }
    }
}
