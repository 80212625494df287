/*
 * Shows a bottom sheet for one looked-up word, with its translation, spoken audio, a like toggle
 * and an optional longer explanation. initViews sets up the click handlers and starts collectors
 * on the two view models' scopes. lookupWord then fills the sheet for a word and resets its
 * per-word state. The fields word, words and audioUrl are shared between lookupWord, the click
 * handlers and the collectors. The collectors compare incoming results against words so that
 * results for another word are ignored.
 */
package com.solravan.ai.feature.chat.dialog

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.expand.toast
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.TextToAudioRes
import com.solravan.ai.data.bean.Words
import com.solravan.ai.databinding.DialogChatLookupWordBinding
import com.solravan.ai.feature.animation.FrameAnimationHelper
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.home.topic.LikeViewModel
import kotlinx.coroutines.launch

/**
 * If lookupListener is null, tapping play does nothing and no translation is shown.
 */
class LookupWordDialog(
    context: Context,
    private val chatViewModel: ChatViewModel,
    private val likeViewModel: LikeViewModel,
    private val lookupListener: LookupListener? = null
) : BaseBottomSheetDialog<DialogChatLookupWordBinding>(context, isDraggable = false) {

    companion object {
        const val TAG = "LookupWordDialog"
    }

    /**
     * Each request reports back through a callback whose Boolean flag tells whether it succeeded.
     * This class only calls textToAudio and translateWord.
     */
    interface LookupListener {
        fun getPhoneticSymbols(word: String, phoneticSymbolsResult: (Boolean, String) -> Unit)
        fun searchEmoji(word: String, emojiResult: (Boolean, String) -> Unit)
        fun textToAudio(hint: String, textToAudioResult: (Boolean, TextToAudioRes) -> Unit)
        fun translateWord(word: String, translateResult: (Boolean, String) -> Unit)
    }

    /**
     * Holds the synthesized audio URL for the current word; lookupWord clears it, so the first tap
     * for a new word asks for text-to-speech again.
     */
    private var audioUrl: String? = null

    private var words: Words? = null
    /**
     * Starts empty, so the first lookupWord call with any non-empty word counts as a new word and
     * creates words.
     */
    private var word = ""

    override fun initViews() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        FrameAnimationHelper.setVoiceAnimBlueRight(binding.ivPlay)
        binding.ivPlay.setOnClickListener {
            // With no cached URL, the word is sent to text-to-speech first; if that fails nothing
            // plays and the next tap retries.
            if (audioUrl.isNullOrEmpty()) {
                // TTS
                lookupListener?.textToAudio(word) { isSuccess, ttaData ->
                    if (!isSuccess) return@textToAudio
                    audioUrl = ttaData.fileUrl.orEmpty()
                    playAudio(audioUrl.orEmpty(), binding.ivPlay)
                }
            } else {
                playAudio(audioUrl.orEmpty(), binding.ivPlay)
            }
        }

        binding.likeImg.setOnClickListener {
            words?.let {
                likeViewModel.toggleLike(word, it)
            }
        }

        likeViewModel.viewModelScope.launch {
            // Answers the like query made in lookupWord. The state is copied only when the content
            // matches the current words, so a late answer for an earlier word is dropped. Passing
            // false shows the icon without a toast, because the user did not tap anything.
            likeViewModel.isLikeRes.collect {
                when (it.type) {
                    ResultType.OK -> {
                        var isSameWord = false

                        it.t?.let {
                            val current = words
                            if (current != null && current.content == it.content) {
                                current.isCollect = it.isCollect
                                binding.likeImg.isVisible = true
                                isSameWord = true
                            }
                        }
                        if (isSameWord) {
                            applyLikeImg(it.t!!.isCollect, false)
                        }
                    }

                    else -> {

                    }
                }
            }
        }
        likeViewModel.viewModelScope.launch {
            // The pair holds the word's content and whether the toggle succeeded. On success the
            // local isCollect flips, for example false to true, and the toast reads "saved".
            likeViewModel.likeRes.collect {
                when (it.type) {
                    ResultType.OK -> {
                        val t = it.t
                        if (t?.second == true) {
                            words?.apply {
                                if (content == t?.first) {
                                    this.isCollect = !this.isCollect
                                    applyLikeImg(this.isCollect)
                                }
                            }
                        }
                    }

                    else -> {

                    }
                }
            }
        }

        chatViewModel.viewModelScope.launch {
            chatViewModel.learnAboutWord.collect {
                when (it.type) {
                    ResultType.OK -> {
                        val t = it.t
                        // An OK result with null text changes nothing, so the spinner stays
                        // visible.
                        if (t != null) {
                            binding.content.text = t
                            binding.content.isVisible = true
                            Log.d(TAG, "binding.content.isVisible = true")
                            binding.progress.visibility = View.GONE
                            binding.learnAboutWordContainer.visibility = View.GONE
                        }
                    }

                    else -> {
                        // fail
                        binding.progress.visibility = View.GONE
                        // On failure the learn-more button comes back so the user can try again.
                        binding.learnAboutWordContainer.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Consumes taps on the panel so that they do not reach container's click handler, which
        // dismisses the sheet.
        binding.mainContainer.setOnClickListener {
            // 占位点击
        }

        binding.container.setOnClickListener {
            dismiss()
        }
    }

    /**
     * isActive decides whether a toast is shown; the icon always follows isCollect.
     */
    private fun applyLikeImg(isCollect: Boolean, isActive: Boolean = true) {
        if (isCollect) {
            if (isActive) {
                toast(R.string.saved)
            }
            binding.likeImg.setImageResource(R.drawable.like_selected)
        } else {
            if (isActive) {
                toast(R.string.save_cancelled)
            }
            binding.likeImg.setImageResource(R.drawable.like_normal)
        }
    }

    private fun playAudio(url: String, iv: ImageView) {
        AudioPlayManager.playAudio(url, object : AudioPlayManager.PlayListener {

            override fun onPlayStart() {
                //开始播放
                val drawable = iv.drawable
                // When playback starts, the frame animation is restarted in a loop.
                if (drawable is AnimationDrawable) {
                    drawable.apply {
                        isOneShot = false
                        stop()
                        start()
                    }
                }
            }

            override fun onPlayStop() {
                // 停止播放
                val drawable = iv.drawable
                if (drawable is AnimationDrawable) {
                    drawable.apply {
                        // Setting one-shot lets the current pass finish and stop on the last frame
                        // instead of looping.
                        isOneShot = true
                        start()
                    }
                }
            }

            override fun onPlayPause() {
                // 暂停中 当作本次播放结束 动画还原成暂停的样子
                onPlayStop()
            }

        })
    }

    /**
     * Call this after initViews, because it uses binding. The like query runs only when the word
     * changes; repeating the same word keeps its like state and icon.
     */
    fun lookupWord(word: String) {
        audioUrl = null
        if (this.word != word) {
            this.word = word
            val w = Words(word, "", false)
            likeViewModel.queryLike(w)
            words = w

            // The icon stays hidden until the matching isLikeRes answer arrives.
            binding.likeImg.isVisible = false
        }

        binding.tvWord.text = word
        binding.tvWordTranslate.text = ""
        binding.ivPlay.isVisible = true

        // The returned text is shown whatever the success flag is.
        lookupListener?.translateWord(word) { isSuccess, translate ->
            binding.tvWordTranslate.text = translate
        }

        // The handler is re-set on every call so that it captures the latest word.
        binding.learnAboutWordContainer.setOnClickListener {
            chatViewModel.learnAboutWord(word)

            binding.learnAboutWordContainer.visibility = View.INVISIBLE
            binding.progress.visibility = View.VISIBLE
        }

        // Resets the explanation area to its initial state: button shown, spinner and text hidden.
        binding.learnAboutWordContainer.isVisible = true
        binding.progress.visibility = View.GONE

        binding.content.isVisible = false
        Log.d(TAG, "binding.content.isVisible = false")
    }
}
