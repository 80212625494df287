/*
 * A bottom sheet for one chat message with two tabs: a grammar check with copy, like and translate
 * actions, and a pronunciation tab that scores the user's recording word by word and plays a
 * reference voice. initViews registers the tab listener before choosing the starting tab, so
 * checking a radio button runs that tab's setup. Grammar results come in through the public
 * updateData, which fills the views and then asks for the like state of the shown sentences.
 * Results from the view models arrive through three coroutines that collect voiceRecognition,
 * likeRes and isLikeRes in view-model scopes, and onStop cancels all of them.
 */
package com.solravan.ai.feature.chat.dialog

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.mvvm.launch
import com.common.foundation.permission.PermissionManager
import com.common.foundation.utils.expand.copyClipboard
import com.common.foundation.utils.expand.toast
import com.common.foundation.utils.glide.GlideUtils
import com.common.foundation.utils.split.SplitTextViewHelper
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.CheckGrammarRes
import com.solravan.ai.data.bean.Lines
import com.solravan.ai.data.bean.TextToAudioRes
import com.solravan.ai.data.bean.TranslateTextReq
import com.solravan.ai.data.bean.VoiceRecognizeRet
import com.solravan.ai.data.bean.WordEvaluate
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.databinding.DialogBottomCheckGrammarBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.audio.RecordResult
import com.solravan.ai.feature.chat.ChatViewModel
import com.solravan.ai.feature.home.topic.LikeViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.solravan.ai.ResultType

/**
 * The message supplies the text and the user's audio URL. isFirstTab picks the tab that is checked
 * when initViews runs.
 */
class CheckGrammarDialog(
    context: Context,
    val viewModel: ChatViewModel,
    val likeViewModel: LikeViewModel,
    val message: ChatMessage,
    val isFirstTab: Boolean = true
) : BaseBottomSheetDialog<DialogBottomCheckGrammarBinding>(context) {

    companion object {
        const val TAG = "CheckGrammarDialog"
        const val LIKE_KEY_CORRECT = "correct"
        const val LIKE_KEY_BETTER = "better"
    }

    /**
     * Holds the last value given to updateData. Null means no grammar result yet, and the grammar
     * tab then asks for one again.
     */
    private var grammarRes: CheckGrammarRes? = null

    /**
     * True while the translation line is visible. The translate button flips it and reads it to
     * decide whether to hide the line or show it.
     */
    var showTranslate = false

    /**
     * originalContent is the checked sentence from the latest result and is what ivCopy copies and
     * the better like saves. translateContent caches its translation and is cleared whenever
     * originalContent changes. correctContent is set only by an incorrect result.
     */
    var originalContent: String? = null
    var translateContent: String? = null
    var correctContent: String? = null

    /**
     * Each is built once, on the first like tap or like query for its text, and is then reused.
     * Its isCollect is flipped in place when a like reply reports success.
     */
    private var correctLines: Lines? = null
    private var betterLines: Lines? = null

    override fun initViews() {
        binding.titleRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_grammar -> {
                    binding.clContainerWrapper.isVisible = true
                    binding.clPronContainer.isVisible = false
                    // The grammar check is requested only while no result is held, so switching
                    // back to this tab reuses the earlier result, which may have arrived on the
                    // other tab.
                    if (grammarRes == null) {
                        viewModel.checkGrammar(message.msgText)
                    } else {
                        binding.progress.isVisible = false
                        binding.clContainer.isVisible = true
                    }
                }

                R.id.rb_pronunciation -> {
                    binding.clContainerWrapper.isVisible = false
                    binding.clPronContainer.isVisible = true
                    // The pronunciation setup runs at most once per dialog, guarded by inited. It
                    // builds the splitter, starts the recognition collector and sets the record
                    // and play listeners. Later switches to this tab only reload the avatar and
                    // reset the record buttons.
                    if (!inited) {
                        inited = true
                        selfExplicitSplitter = SelfExplicitSplitter()
                        // The helper draws message.msgText in contentTv and takes its spans from
                        // selfExplicitSplitter. Word clicks do nothing here.
                        splitHelper = SplitTextViewHelper.SplitTextViewHelperBuilder(binding.contentTv)
                            .setSelectColor(context.resources.getColor(R.color.c_d4d4d4))
                            .setExplicitSplitter(selfExplicitSplitter)
                            .setText(message.msgText)
                            .setWordClick { _, _, _, _, _, _, _ -> }
                            .build()

                        selfAudioUrl = message.msgAudioUrl
                        // The score, hint and colored text are shown only when the message already
                        // has a recording URL.
                        updateVoiceEvaluateLayout(selfAudioUrl.isNullOrEmpty().not())
                        Log.d(TAG, "voiceRecognizeByUrl: ${this} ${isShowing}")
                        // Recognition of the stored recording is requested only if
                        // needVoiceEvaluate finds a recording that has not yet been scored.
                        if (needVoiceEvaluate()) {
                            viewModel.voiceRecognizeByUrl(message.msgAudioUrl, message.msgText)
                        }
                        // The reference voice is generated from the message text, and
                        // textToAudioResult stores its URL for officialLayout.
                        viewModel.textToAudio(message.msgText, ::textToAudioResult)
                        // The collector runs in the view model's scope, not the dialog's, so it
                        // stays alive until onStop cancels it. updateText has to run before
                        // splitNewWord because setSpans reads the list stored by updateText.
                        voiceEvaluateJob = viewModel.viewModelScope.launch {
                            viewModel.voiceRecognition.collect { res ->
                                when (res.type) {
                                    ResultType.OK -> {
                                        res.t?.let {
                                            Log.d(
                                                TAG,
                                                "voiceRecognition here: $res ${this@CheckGrammarDialog} ${this@CheckGrammarDialog.isShowing} $isActive"
                                            )
                                            Exception().printStackTrace()
                                            binding.scoreView.score = it.totalScore
                                            selfExplicitSplitter.updateText(it.wordList)
                                            splitHelper.splitNewWord()
                                        }
                                    }

                                    else -> {}
                                }
                            }
                        }
                        // The finish buttons pass true for close and false for send. In both cases
                        // the outcome comes back in the callback set up in startRecording.
                        binding.ivRecord.setOnClickListener {
                            startRecording()
                        }
                        binding.closeImg.setOnClickListener {
                            AudioRecordManager.finishRecord(true)
                        }
                        binding.sendVoiceImg.setOnClickListener {
                            AudioRecordManager.finishRecord(false)
                        }
                        binding.officialLayout.setOnClickListener {
                            officialAudioUrl?.let {
                                AudioPlayManager.playAudio(it)
                            }
                        }
                        binding.selfLayout.setOnClickListener {
                            selfAudioUrl?.let {
                                AudioPlayManager.playAudio(it)
                            }
                        }
                    }
                    // The selected role's avatar is loaded with a circle crop each time this tab
                    // is opened. If no role is selected, the icon is left as it is.
                    CacheManager.selectedRoles?.let {
                        Glide.with(binding.officialIcon)
                            .load(it.headUrl)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .into(binding.officialIcon)
                    }
                    switch2AudioMode()
                }
            }
        }
        // When the grammar tab comes first, the progress bar stays visible until updateData hides
        // it.
        if (isFirstTab) {
            binding.rbGrammar.isChecked = true
            binding.rbPronunciation.isChecked = false

            viewModel.checkGrammar(message.msgText)
            loading()
        } else {
            binding.rbGrammar.isChecked = false
            binding.rbPronunciation.isChecked = true
        }
        // The translation line starts hidden with the normal icon, which matches showTranslate
        // being false.
        binding.tvTranslateMsg.isVisible = false
        binding.ivTranslate.setImageResource(R.drawable.translate_normal)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.ivCopy.setOnClickListener {
            originalContent?.let {
                context.copyClipboard(it)
            }
        }
        binding.correctCopyImg.setOnClickListener {
            correctContent?.let {
                context.copyClipboard(it)
            }
        }

        // A tap only sends the toggle request. The icon changes later, when likeRes reports
        // success for the key "correct".
        binding.correctLikeImg.setOnClickListener {
            correctContent?.let {
                if (correctLines == null) {
                    correctLines = Lines(it, "", false)
                }
                correctLines?.let { lines -> likeViewModel.toggleLike(LIKE_KEY_CORRECT, lines) }
            }
        }

        // This like saves the checked sentence (originalContent) under the key "better". It works
        // whether the sentence was correct or not.
        binding.likeImg.setOnClickListener {
            originalContent?.let {
                if (betterLines == null) {
                    betterLines = Lines(it, "", false)
                }
                betterLines?.let { lines -> likeViewModel.toggleLike(LIKE_KEY_BETTER, lines) }
            }
        }

        // Each reply pairs a key with a success flag. On success the matching Lines has isCollect
        // flipped and its icon redrawn. For example, isCollect false with a reply of ("correct",
        // true) makes isCollect true and shows like_selected. A reply whose flag is false leaves
        // everything unchanged.
        likeJob = likeViewModel.viewModelScope.launch {
            likeViewModel.likeRes.collect { res ->
                when (res.type) {
                    ResultType.OK -> {
                        Log.d(TAG, "likeViewModel.likRes: ${res.t}")

                        if (res.t?.first == LIKE_KEY_CORRECT) {
                            if (res.t!!.second) {
                                correctLines?.let {
                                    it.isCollect = !it.isCollect
                                    binding.correctLikeImg.setImageResource(
                                        if (it.isCollect) {
                                            R.drawable.like_selected
                                        } else {
                                            R.drawable.like_normal
                                        }
                                    )
                                }
                            }
                        } else if (res.t?.first == LIKE_KEY_BETTER) {
                            if (res.t!!.second) {
                                betterLines?.let {
                                    it.isCollect = !it.isCollect
                                    binding.likeImg.setImageResource(
                                        if (it.isCollect) {
                                            R.drawable.like_selected
                                        } else {
                                            R.drawable.like_normal
                                        }
                                    )
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
        // Replies to queryLike are matched by content, not by key. If both Lines hold the same
        // text, one reply sets both icons. This path only changes the icons and does not write
        // isCollect.
        likeQueryJob = likeViewModel.viewModelScope.launch {
            likeViewModel.isLikeRes.collect { res ->
                when (res.type) {
                    ResultType.OK -> {
                        Log.d(TAG, "likeViewModel.likRes: ${res.t?.content} ${res.t?.isCollect}")
                        res.t?.let { it ->

                            Log.d(TAG, "likeViewModel.likRes2:  ${correctLines?.content}")
                            if (correctLines?.content == it.content) {
                                binding.correctLikeImg.setImageResource(
                                    if (it.isCollect) {
                                        R.drawable.like_selected
                                    } else {
                                        R.drawable.like_normal
                                    }
                                )
                            }

                            Log.d(TAG, "likeViewModel.likRes3:  ${betterLines?.content}")
                            if (betterLines?.content == it.content) {
                                binding.likeImg.setImageResource(
                                    if (it.isCollect) {
                                        R.drawable.like_selected
                                    } else {
                                        R.drawable.like_normal
                                    }
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The correction is queried whenever correctContent is set. The checked sentence is queried
     * only when its text differs from the correction, because a reply with equal text would update
     * both icons anyway. For example, correctContent null and originalContent "x" gives a single
     * query, for "x".
     */
    private fun queryLikeStatus() {
        correctContent?.let {
            if (correctLines == null) {
                correctLines = Lines(it, "", false)
            }
            correctLines?.let { correctLines -> likeViewModel.queryLike(correctLines) }
        }
        if (correctContent != originalContent) {
            originalContent?.let {
                if (betterLines == null) {
                    betterLines = Lines(it, "", false)
                }
                betterLines?.let { betterLines -> likeViewModel.queryLike(betterLines) }
            }
        }
    }

    /**
     * Nothing happens if ownerActivity is null or the audio permission is denied. The record
     * callback first handles the result and then returns the buttons to audio mode, whatever the
     * result was.
     */
    private fun startRecording() {
        ownerActivity?.let {
            PermissionManager.getInstance().checkAudioPermission(it) { ret ->
                if (ret) {
                    switch2AudioRecord()
                    AudioRecordManager.startRecordAudio({ res, file, second ->
                        Log.d("ChatActivity", "startRecording1: $res $file $second")
                        when (res) {
                            RecordResult.OK -> {
                                // A successful recording becomes the new selfAudioUrl, so
                                // selfLayout plays it and it is sent for scoring against the
                                // message text.
                                if (file != null) {
                                    selfAudioUrl = file.absolutePath
                                    updateVoiceEvaluateLayout(selfAudioUrl.isNullOrEmpty().not())
                                    viewModel.voiceRecognize(file.absolutePath, message.msgText)
                                }
                            }

                            RecordResult.ERROR_TOO_SHORT -> {
                                toast(R.string.record_too_short_hint)
                            }

                            else -> {}
                        }
                        Log.d("ChatActivity", "startRecording2")
                        switch2AudioMode()
                        Log.d("ChatActivity", "startRecording3")
                    }, {})
                }
            }
        }
    }

    /**
     * isInvisible keeps the hidden buttons' space, so the layout does not jump between record mode
     * and audio mode.
     */
    private fun switch2AudioRecord() {
        binding.ivRecord.isInvisible = true
        binding.closeImg.isVisible = true
        binding.sendVoiceImg.isVisible = true
    }

    private fun switch2AudioMode() {
        binding.ivRecord.isVisible = true
        binding.closeImg.isInvisible = true
        binding.sendVoiceImg.isInvisible = true
    }

    /**
     * A correct result shows only the title and icon. An incorrect result shows the wrong and
     * right rows, the reason, and the copy and like actions for the correction.
     */
    private fun setLayoutVisibility(isCorrect: Boolean) {
        binding.title.isVisible = isCorrect
        binding.icon.isVisible = isCorrect
        binding.ivWrong.isVisible = !isCorrect
        binding.line.isVisible = !isCorrect
        binding.ivRight.isVisible = !isCorrect
        binding.tvError.isVisible = !isCorrect
        binding.tvRight.isVisible = !isCorrect
        binding.correctCopyImg.isVisible = !isCorrect
        binding.correctLikeImg.isVisible = !isCorrect

        binding.errorIcon.isVisible = !isCorrect
        binding.tvReasonTitle.isVisible = !isCorrect
        binding.tvReason.isVisible = !isCorrect
    }

    /**
     * A null argument clears grammarRes and changes no views. The cached translation is dropped
     * only when the checked sentence changes, so a repeated result for the same text keeps it.
     */
    fun updateData(grammarRes: CheckGrammarRes?) {
        this.grammarRes = grammarRes
        grammarRes?.let { checkRes ->
            if (originalContent != checkRes.authenticContent) {
                originalContent = checkRes.authenticContent
                translateContent = null
            }
            // The progress bar is hidden here only while the grammar tab is checked. Otherwise,
            // switching to that tab later hides it through the grammarRes check.
            if (binding.rbGrammar.isChecked) {
                binding.progress.isVisible = false
                binding.clContainer.isVisible = true
            }
            setLayoutVisibility(checkRes.isCorrect)
            // For a correct result, correctContent and the three texts keep their earlier values.
            // setLayoutVisibility hides those views instead.
            if (!checkRes.isCorrect) {
                correctContent = checkRes.correctContent
                binding.tvError.text = checkRes.content.orEmpty()
                binding.tvRight.text = checkRes.correctContent.orEmpty()
                binding.tvReason.text = checkRes.errorReason.orEmpty()
            }
            queryLikeStatus()
            // The listener is set again by each updateData and captures that call's checkRes. A
            // tap hides the translation if it is shown, shows the cached translation if there is
            // one, and otherwise requests a new one.
            binding.ivTranslate.setOnClickListener {
                if (showTranslate) {
                    showTranslate = false
                    binding.tvTranslateMsg.isVisible = false
                    binding.ivTranslate.setImageResource(R.drawable.translate_normal)
                } else {
                    translateContent?.let {
                        showTranslate = true
                        binding.tvTranslateMsg.isVisible = true
                        binding.ivTranslate.setImageResource(R.drawable.translate_selected)
                    } ?: run {
                        checkRes.authenticContent?.let { text ->
                            binding.ivLoadingGif.isVisible = true
                            GlideUtils.setLoadingGif(binding.ivLoadingGif)
                            // The target is the name of the cached native language. If none is
                            // cached, "Chinese" is used.
                            val targetLang = CacheManager.getNativeLanguage2()?.name ?: "Chinese"
                            // showError is empty, so a thrown error does not reach the user. A
                            // failed response only stops the loading gif, and the next tap asks
                            // again.
                            viewModel.launch(
                                job = {
                                    val res = viewModel.repository.translateText(
                                        TranslateTextReq(text, targetLang)
                                    )
                                    if (res.isSuccess) {
                                        res.data.orEmpty().let {
                                            binding.tvTranslateMsg.text = it
                                            showTranslate = true
                                            originalContent = checkRes.authenticContent
                                            translateContent = it
                                            binding.tvTranslateMsg.isVisible = true
                                            binding.ivTranslate.setImageResource(R.drawable.translate_selected)
                                            binding.ivLoadingGif.isGone = true
                                            GlideUtils.clearLoadGif(binding.ivLoadingGif)
                                        }
                                    } else {
                                        binding.ivLoadingGif.isGone = true
                                        GlideUtils.clearLoadGif(binding.ivLoadingGif)
                                    }
                                },
                                showError = {}
                            )
                        }
                    }
                }
            }
            // The better text is always the checked sentence, even when the check found no error.
            binding.tvBetter.text = checkRes.authenticContent.orEmpty()
        }
    }

    private var inited = false
    private lateinit var splitHelper: SplitTextViewHelper

    fun loading() {
        binding.progress.isVisible = true
    }

    private lateinit var selfExplicitSplitter: SelfExplicitSplitter

    private var selfAudioUrl: String? = null
    private var officialAudioUrl: String? = null

    private var voiceEvaluateJob: Job? = null

    private var likeJob: Job? = null
    private var likeQueryJob: Job? = null

    /**
     * It is an inner class so it can reach splitHelper for clickable spans and the dialog's
     * context for colors.
     */
    inner class SelfExplicitSplitter : SplitTextViewHelper.ExplicitSplitter {

        private var list: List<WordEvaluate>? = null

        fun updateText(list: List<WordEvaluate>) {
            this.list = list
        }

        /**
         * Words are matched left to right in list order. Each found word gets its own clickable
         * span and a color from its own score.
         */
        override fun setSpans(spannable: Spannable) {
            list?.let { list ->
                var index = 0
                repeat(list.size) { i ->
                    index = spannable.indexOf(list[i].word, index)
                    if (index < 0) {
                        return
                    }
                    val start = index
                    index += list[i].word.length
                    val end = index
                    spannable.setSpan(splitHelper.clickableSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(
                        ForegroundColorSpan(context.resources.getColor(getWordColor(list[i].totalScore))),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        /**
         * The thresholds are strict. For example, 76 maps to _11a581, 61 to color_FFFF5726, and 60
         * and 0 to c_f63f3f. Any negative score is drawn black.
         */
        private fun getWordColor(totalScore: Int): Int {
            return if (totalScore > 75) {
                R.color._11a581
            } else if (totalScore > 60) {
                R.color.color_FFFF5726
            } else if (totalScore < 0) {
                android.R.color.black
            } else {
                R.color.c_f63f3f
            }
        }
    }

    /**
     * On failure officialAudioUrl stays null, and tapping officialLayout does nothing.
     */
    private fun textToAudioResult(success: Boolean, res: TextToAudioRes) {
        if (success) {
            officialAudioUrl = res.fileUrl
        }
    }

    /**
     * needVoiceEvaluate compares this value's audioUrl with selfAudioUrl. While it is null, any
     * non-empty selfAudioUrl counts as not yet scored.
     */
    private var voiceRecognizeRet: VoiceRecognizeRet? = null

    // Only evaluate a recording that has not been recognized yet.
    private fun needVoiceEvaluate(): Boolean {
        return selfAudioUrl.isNullOrEmpty().not() && voiceRecognizeRet?.audioUrl != selfAudioUrl
    }

    /**
     * The user's play button, hint, colored text and score are shown or hidden together, based on
     * whether there is a recording to score.
     */
    private fun updateVoiceEvaluateLayout(visibility: Boolean) {
        Log.d(TAG, "updateSelfAudioUrl: ${visibility}")
        binding.selfLayout.isVisible = visibility
        binding.pronunciationHintTv.isVisible = visibility
        binding.contentTv.isVisible = visibility
        binding.scoreView.isVisible = visibility
    }

    /**
     * These collectors run in view-model scopes that outlive the dialog. Cancelling them here
     * stops later results from touching the views of a closed dialog.
     */
    override fun onStop() {
        super.onStop()
        Log.d(TAG, "dialog onStop")
        voiceEvaluateJob?.cancel()
        likeJob?.cancel()
        likeQueryJob?.cancel()
    }
}
