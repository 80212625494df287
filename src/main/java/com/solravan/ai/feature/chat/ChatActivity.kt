/*
 * Runs a chat screen that switches between voice and text input, sends what the user records or
 * types to ChatViewModel, and renders the conversation through ChatMessageAdapter. Input flows out
 * through sendMsg, or through AudioRecordManager to onNewAudioChat, and into the view model.
 * Results return through LiveData observers and coroutine flows that append, replace or repaint
 * adapter items. The adapter instance is also handed to the view model, so both work on the same
 * list. Per-message actions come back from the adapter through chatListener and open dialogs or
 * call the view model. A local broadcast re-applies the auto-blur setting to existing robot items.
 */
package com.solravan.ai.feature.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.keyboard.KeyboardHeightObserver
import com.common.foundation.keyboard.KeyboardUtils
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.permission.PermissionManager
import com.common.foundation.utils.StatusBarUtils
import com.common.foundation.utils.expand.getContent
import com.common.foundation.utils.expand.hideSoftInput
import com.common.foundation.utils.expand.toast
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.CheckGrammarRes
import com.solravan.ai.data.bean.HintMsg
import com.solravan.ai.data.bean.Lines
import com.solravan.ai.data.bean.TextToAudioRes
import com.solravan.ai.data.bean.WordType
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.data.livedata.ClearLogEvent
import com.solravan.ai.databinding.ActivityChatBinding
import com.solravan.ai.dot.TrackEventLib
import com.solravan.ai.feature.SavedActivity
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.audio.RecordResult
import com.solravan.ai.feature.chat.adapter.ChatMessageAdapter
import com.solravan.ai.feature.chat.dialog.CheckGrammarDialog
import com.solravan.ai.feature.chat.dialog.HintsDialog
import com.solravan.ai.feature.chat.dialog.LookupWordDialog
import com.solravan.ai.feature.chat.dialog.TranslateDialog
import com.solravan.ai.feature.home.topic.LikeViewModel
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.widget.DecorationFactory
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity<ActivityChatBinding>() {
    /**
     * Only this view model is returned from getViewModels; likeViewModel is used directly for like
     * toggles and its likeRes flow.
     */
    private val mViewModel: ChatViewModel by viewModels()
    private val likeViewModel: LikeViewModel by viewModels()
    override fun initStatusBar() {
        StatusBarUtils.fullScreen(this, false)
    }

    override fun getViewModels(): ArrayList<BaseViewModel>? {
        return arrayListOf<BaseViewModel>(mViewModel)
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // A missing extra yields 0, and 0 is the value that adds the TOPIC entry to the menu
        // below.
        mViewModel.mTopicId = intent.getIntExtra(KEY_TOPIC_ID, 0)
        return true
    }
    /**
     * Built on first access, so the item list is fixed from mTopicId at that moment and mTopicId
     * must already be set when showMenuRecycler first runs. Example: mTopicId 0 gives HINTS,
     * TRANSLATE, TOPIC, SAVED; mTopicId 5 gives HINTS, TRANSLATE, SAVED.
     */
    private val menuAdapter by lazy {
        MultiTypeAdapter().apply {
            register(MenuType::class.java, MenuBinder { type ->
                when (type) {
                    MenuType.HINTS -> onChatHints()
                    MenuType.TRANSLATE -> showTranslateDialog()
                    MenuType.TOPIC -> {
                        // The last history message goes to changeTopic, then a robot loading
                        // placeholder is appended and scrolled into view so the reply has a row at
                        // the bottom.
                        mViewModel.changeTopic(chatMessageAdapter.getLastHistoryMsg())
                        chatMessageAdapter.newRobotLoadingMessage()
                        scrollToLatestChatMsg()
                    }

                    MenuType.SAVED -> {
                        SavedActivity.start(this@ChatActivity, WordType.Word)
                    }

                    else -> {}
                }

            })

            val items = arrayListOf<MenuType>(MenuType.HINTS, MenuType.TRANSLATE)
            if (mViewModel.mTopicId == 0) {
                items.add(MenuType.TOPIC)
            }
            items.add(MenuType.SAVED)
            this.items = items
        }
    }
    override fun loadData() {
        super.loadData()
        // The result arrives through chatMessagesLiveData; this also reruns whenever a
        // ClearLogEvent is posted.
        mViewModel.getChatMessages()
    }

    override fun initViews() {
        super.initViews()
        initToolbar()
        monitorKeyboard()
        initRecyclerView()
        //切换到文字模式
        binding.ivKeyboard.setOnClickListener { switchTextMode() }
        binding.ivAudio.setOnClickListener { switchVoiceMode() }
        // Any playing audio is released before recording starts.
        binding.ivRecord.setOnClickListener {
            AudioPlayManager.release()
            startRecording()
        }
        // ivClose passes true and lavSendVoice passes false to finishRecord; either way the
        // outcome is reported to the callback registered in startRecording.
        binding.ivClose.setOnClickListener {
            AudioRecordManager.finishRecord(true)
        }
        binding.lavSendVoice.setOnClickListener {
            AudioRecordManager.finishRecord(false)
        }
        // The menu starts visible; its layout manager and adapter are attached on this first call.
        showMenuRecycler()

        binding.ivMenu.setOnClickListener {
            if (binding.menuRecycler.visibility == View.VISIBLE) hideMenuRecycler() else showMenuRecycler()
        }
        // Both the IME send action and ivSend send the field content and clear the field, even
        // when sendMsg ignores empty text. Other IME actions return false and are left to the
        // default handling.
        binding.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMsg(binding.etInput.getContent())
                binding.etInput.setText("")
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.ivSend.setOnClickListener {
            sendMsg(binding.etInput.getContent())
            binding.etInput.setText("")
        }

        binding.bg.setOnClickListener {
            KeyboardUtils.hideKeyBoard(it)
        }

        // Like results: when the pair's second value is true, its first value is parsed as a
        // message id and every robot item with that msgId has its like flag inverted and repainted
        // with the like payload. The flag is flipped, not read from the response, so each such
        // result inverts the stored value once.
        lifecycleScope.launch {
            likeViewModel.likeRes.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let {
                            if (it.second) {
                                val id = try {
                                    it.first.toLong()
                                } catch (e: Exception) {
                                    // Leaves only this emission; the collector keeps running for
                                    // later results.
                                    return@collect
                                }
                                Log.d(TAG, "likeRes id: ${id}")
                                val datas = chatMessageAdapter.mDatas
                                datas.forEachIndexed { index, data ->
                                    if (chatMessageAdapter.getItemViewType(index) == ChatMessageAdapter.ITEM_TYPE_ROBOT) {
                                        if (data.msgId == id) {
                                            data.like = !data.like
                                            chatMessageAdapter.notifyItemChanged(index, ChatMessageAdapter.PAYLOAD_LIKE)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    ResultType.ERROR -> {
                    }

                    ResultType.LOADING -> {

                    }

                    else -> {}
                }

            }

        }

        // A successful revoke puts the revoked message's text back into the input in text mode, so
        // it can be edited and sent again.
        lifecycleScope.launch {
            mViewModel.revokeMessage.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let {
                            switchTextMode()
                            binding.etInput.setText(it.msgText)
                        }
                    }

                    ResultType.ERROR -> {
                    }

                    ResultType.LOADING -> {

                    }

                    else -> {}
                }

            }

        }
    }

    /**
     * The arrow icon tracks visibility: up while the menu is hidden, down while it is shown.
     */
    private fun hideMenuRecycler() {
        binding.menuRecycler.visibility = View.GONE
        binding.ivMenu.setImageResource(R.drawable.up)
    }

    private fun showMenuRecycler() {
        // The null check makes the layout manager and item decoration be set once; calling
        // addItemDecoration again would stack another spacing decoration.
        if (binding.menuRecycler.adapter == null) {
            binding.menuRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.menuRecycler.addItemDecoration(DecorationFactory.get4_0_4_0Space22_10_22_10())
            binding.menuRecycler.adapter = menuAdapter
        }
        binding.menuRecycler.visibility = View.VISIBLE
        binding.ivMenu.setImageResource(R.drawable.down)
    }

    /**
     * Recording starts only after audio permission is granted; denial does nothing. In the result
     * callback OK sends the file, ERROR_TOO_SHORT shows a toast, other results are ignored, and
     * every result returns the UI to audio mode. The second lambda feeds each level reading into
     * the waveform.
     */
    private fun startRecording() {
        PermissionManager.getInstance().checkAudioPermission(this) { ok ->
            if (ok) {
                switchAudioRecordUi()
                AudioRecordManager.startRecordAudio({ recordRet, destFile, duration ->
                    Log.d(TAG, "startRecording1: ${recordRet} ${destFile} ${duration}")
                    when (recordRet) {
                        RecordResult.OK -> {
                            //发送音频
                            onNewAudioChat(destFile, duration)
                        }

                        RecordResult.ERROR_TOO_SHORT -> {
                            //提示录音过短
                            toast(R.string.record_too_short_hint)
                        }

                        else -> {
                        }
                    }
                    Log.d(TAG, "startRecording2")
                    switchAudioModeUi()
                    Log.d(TAG, "startRecording3")
                }) { db ->
                    binding.voiceWaveView.addVoiceSize(db)
                }
            }
        }

    }

    /**
     * Counterpart of switchAudioRecordUi: stops the waveform loop and brings the menu back.
     */
    private fun switchAudioModeUi() {
        binding.clAudioMode.visibility = View.VISIBLE
        binding.clAudioRecord.visibility = View.GONE
        binding.voiceWaveView.quit()
        binding.menuRecycler.visibility = View.VISIBLE
    }

    /**
     * Hides the menu and starts the waveform loop for the duration of the recording.
     */
    private fun switchAudioRecordUi() {
        binding.clAudioMode.visibility = View.GONE
        binding.clAudioRecord.visibility = View.VISIBLE
        binding.voiceWaveView.startLoop()
        binding.menuRecycler.visibility = View.GONE
    }

    /**
     * Hiding the keyboard always drops back to voice mode, so text mode lasts only while the
     * keyboard is up.
     */
    private fun monitorKeyboard() {
        KeyboardHeightObserver(this).init().setHeightListener(object : KeyboardHeightObserver.HeightListener {
            override fun onKeyboardHide() {
                switchVoiceMode()
            }

            override fun onKeyboardShow() {

            }
        })
    }

    private fun switchTextMode() {
        binding.clAudioMode.visibility = View.GONE
        binding.clTextMode.visibility = View.VISIBLE
        // The bg overlay becomes clickable here; its click hides the keyboard, which through
        // monitorKeyboard returns to voice mode.
        binding.bg.visibility = View.VISIBLE
        binding.menuRecycler.visibility = View.GONE
        //弹出软键盘
        showEditSoftInput(binding.etInput)
    }

    private fun switchVoiceMode() {
        binding.clAudioMode.visibility = View.VISIBLE
        binding.clTextMode.visibility = View.GONE
        binding.bg.visibility = View.GONE
        binding.menuRecycler.visibility = View.VISIBLE
        hideSoftInput(this)
    }

    /**
     * Empty text is neither sent nor followed by a mode switch, but the conversation event is
     * still logged with chatType 1.
     */
    private fun sendMsg(msg: String) {
        if (msg.isNotEmpty()) {
            mViewModel.newTextUserMessage(msg)
            switchVoiceMode()
        }
        dotConversation(1)
    }

    /**
     * Callers pass 1 for text and 0 for audio; the topic id is attached to each event.
     */
    private fun dotConversation(type: Int) {
        TrackEventLib.logEvent("ConversationNumber", Bundle().apply {
            putInt("chatType", type)
            putInt("TopicId", mViewModel.mTopicId)
        })
    }

    /**
     * A null file does nothing: no placeholder, no transcription and no event. Otherwise a user
     * loading placeholder is appended before audioToText runs on the file path.
     */
    fun onNewAudioChat(destFile: File?, duration: Int) {
        destFile?.let {
            chatMessageAdapter.newUserLoadingMessage()
            scrollToLatestChatMsg()
            mViewModel.audioToText(it.absolutePath)
            dotConversation(0)
        }
    }

    /**
     * The view model gets the same adapter instance, so it can read and change the list this
     * screen displays.
     */
    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = chatMessageAdapter
        mViewModel.chatMessageAdapter = chatMessageAdapter
    }

    /**
     * A plain val initialised with the activity; chatMessageAdapter is lazy, so it reads this
     * listener only on first use, after construction.
     */
    private val chatListener = object : ChatMessageAdapter.ChatListener {
        override fun onSimpleGrammarCorrection(chatMessage: ChatMessage, neededChecks: Int) {
            mViewModel.simpleCheckGrammar2(chatMessage, neededChecks)
        }

        override fun onVoiceEvaluateWordClick(chatMessage: ChatMessage) {
            //口语评测
            showCheckGrammarDialog(chatMessage, false)
        }

        override fun onGrammarCorrection(chatMessage: ChatMessage) {
            Log.d(TAG, "onGrammarCorrection: ${chatMessage.msgAudioUrl}")
            showCheckGrammarDialog(chatMessage)
        }

        override fun onClickWord(word: String) {
            showLookupWordDialog(word)
        }

        override fun onTranslate(chatMessage: ChatMessage, translateResult: (Boolean, String) -> Unit) {
            // Translates into the cached native language's name, falling back to "Chinese" when
            // none is cached.
            mViewModel.translateText(chatMessage.msgText, CacheManager.getNativeLanguage2()?.name ?: "Chinese", translateResult)
        }

        override fun onLike(chatMessage: ChatMessage) {
            // Sends the id as a string together with the current like state; the local flag
            // changes only when likeRes reports success.
            likeViewModel.toggleLike(chatMessage.msgId.toString(), Lines(chatMessage.msgText, chatMessage.translateContent ?: "", chatMessage.like))
        }

        override fun deleteMessage(chatMessage: ChatMessage) {
            mViewModel.deleteMessage(chatMessage)
        }

        override fun revokeMessage(chatMessage: ChatMessage) {
            mViewModel.revokeMessage(chatMessage)
        }


    }
    /**
     * Starts with an empty list; rows come from chatMessagesLiveData and newChatMsgLiveData.
     */
    private val chatMessageAdapter by lazy { ChatMessageAdapter(this, arrayListOf(), chatListener) }

    private fun initToolbar() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.ivSetting.setOnClickListener {
            Launch.skipChatSettingActivity(this, mViewModel.mTopicId)
        }
        // The avatar is loaded, circle-cropped, only if selectedRoles is set when the toolbar is
        // initialised; nothing here reloads it later.
        mViewModel.selectedRoles?.let {
            Glide.with(binding.ivAvatar)
                .load(it.headUrl)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.ivAvatar)
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        mViewModel.chatMessagesLiveData.observerNonSticky(this) {
            Log.d(TAG, "chatMessagesLiveData>>${it}")
            // Null or empty history clears the list, adds a robot placeholder and asks the view
            // model for an opening message through prompt.
            if (it.isNullOrEmpty()) {
                chatMessageAdapter.clearData()
                chatMessageAdapter.newRobotLoadingMessage()
                mViewModel.prompt()
            } else {
                // Messages whose msgSender is 1 take their blur flag from the auto-blur setting
                // before the list is replaced wholesale and jumped to without animation.
                it.forEach { chatMessage ->
                    if (chatMessage.msgSender == 1) {
                        chatMessage.blurText = CacheManager.isAutoBlur()
                    }
                }
                chatMessageAdapter.refreshData(ArrayList<ChatMessage>(it))
                scrollToLatestChatMsg(false)
            }

        }
        mViewModel.newChatMsgLiveData.observerNonSticky(this) {
            Log.d(TAG, "newChatMsgLiveData>>${it}")
            if (it.msgSender == 1) {
                //处理 blur 逻辑
                it.blurText = CacheManager.isAutoBlur()
            }
            chatMessageAdapter.newChatMessage(it)
            // A user message triggers chatByContext only when an AI message already exists; the
            // robot placeholder is appended either way.
            if (it.isFromUser()) {
                chatMessageAdapter.getLastAiMessage()?.let { aiChat ->
                    mViewModel.chatByContext(chatMessageAdapter.getLastHistoryMsg(), aiChat, it)
                }
                chatMessageAdapter.newRobotLoadingMessage()

            }
            // Scans from the end for the two newest user messages. Example: users at 2 and 5, AI
            // at 6 gives latest 5 and previous 2, so 2 loses canDeleteMsg and 5 gains it. With a
            // single user message previousUserMsg stays -1 and only the latest is updated.
            if (it.isFromAi()) {
                // Only the latest user message stays deletable; the one before it no longer is
                var previousUserMsg = -1
                var latestUserMsg = -1
                for (index in chatMessageAdapter.mDatas.indices.reversed()) {
                    if (latestUserMsg < 0) {
                        if (chatMessageAdapter.mDatas[index].isFromUser()) {
                            latestUserMsg = index
                        }
                    } else if (chatMessageAdapter.mDatas[index].isFromUser()) {
                        previousUserMsg = index
                        break
                    }
                }
                if (previousUserMsg >= 0) {
                    chatMessageAdapter.mDatas[previousUserMsg].canDeleteMsg = false
                    chatMessageAdapter.notifyItemChanged(previousUserMsg, ChatMessageAdapter.PAYLOAD_DELETE_MSG)
                }
                if (latestUserMsg >= 0) {
                    chatMessageAdapter.mDatas[latestUserMsg].canDeleteMsg = true
                    chatMessageAdapter.notifyItemChanged(latestUserMsg, ChatMessageAdapter.PAYLOAD_DELETE_MSG)
                }
            }
            scrollToLatestChatMsg()
        }
        // Only successful results with non-null data reach the dialog, and the update applies only
        // if a grammar dialog has been created.
        mViewModel.checkGrammarLiveData.observerNonSticky(this) {
            if (it.isSuccess) {
                val data = it.data ?: return@observerNonSticky
                updateCheckGrammarDialog(data)
            }
        }
        mViewModel.chatHintsLiveData.observerNonSticky(this) {
            showHintDialog(false, it)
        }
        // A cleared log reloads the history; an empty result then takes the prompt path above.
        LiveDataBus.getLiveData(ClearLogEvent::class.java).observerNonSticky(this) {
            loadData()
        }

        // Repaints the first item whose msgId matches with the grammar payload; when no item
        // matches nothing is redrawn.
        lifecycleScope.launch {
            mViewModel.checkGrammar2.collect { chatMessage ->
                chatMessage.t?.let {
                    Log.d(TAG, "PAYLOAD_GRAMMAR_CHECK here")
                    for (index in chatMessageAdapter.mDatas.indices) {
                        if (chatMessageAdapter.mDatas[index].msgId == it.msgId) {
                            Log.d(TAG, "PAYLOAD_GRAMMAR_CHECK here: ${it.msgId}")
                            chatMessageAdapter.notifyItemChanged(index, ChatMessageAdapter.PAYLOAD_GRAMMAR_CHECK)
                            break
                        }

                    }
                }
            }

        }
    }

    /**
     * Created on first use and reused for later hint requests.
     */
    private var hintDialog: HintsDialog? = null
    private val chatHintListener = object : HintsDialog.ChatHintListener {
        override fun onTranslate(hint: String, translateResult: (Boolean, String) -> Unit) {
            mViewModel.translateText(hint, CacheManager.getNativeLanguage2()?.name ?: "Chinese", translateResult)
        }

        override fun onSend(hint: String) {
            // The dialog is dismissed before the hint is sent as a normal text message.
            hintDialog?.dismiss()
            sendMsg(hint)
        }

        override fun onAudioChat(audioFile: File?, duration: Int) {
            onNewAudioChat(audioFile, duration)
        }

        override fun textToAudio(hint: String, textToAudioResult: (Boolean, TextToAudioRes) -> Unit) {
            mViewModel.textToAudio(hint, textToAudioResult)
        }

    }

    /**
     * onChatHints opens it in loading state; chatHintsLiveData later calls again with the hints,
     * reusing the same dialog.
     */
    private fun showHintDialog(isLoading: Boolean = false, hints: ArrayList<HintMsg>? = null) {
        if (hintDialog == null) {
            hintDialog = HintsDialog(this, chatHintListener)
        }
        hintDialog?.show()
        if (isLoading) hintDialog?.loading() else hintDialog?.updateData(hints)
    }

    private var translateDialog: TranslateDialog? = null
    private fun showTranslateDialog() {
        if (translateDialog == null) {
            translateDialog = TranslateDialog(this, object : TranslateDialog.ChatTranslateListener {
                override fun onTranslate(text: String, translateResult: (Boolean, String) -> Unit) {
                    // This dialog always translates into "English", unlike the other translate
                    // calls that use the native language.
                    mViewModel.translateText(text, "English", translateResult)
                }

                override fun onAudioChat(audioFile: File?, duration: Int) {
                    onNewAudioChat(audioFile, duration)
                }

                override fun textToAudio(showCopy: String, textToAudioResult: (Boolean, TextToAudioRes) -> Unit) {
                    mViewModel.textToAudio(showCopy, textToAudioResult)
                }

            })
        }
        translateDialog?.show()
    }

    private var checkGrammarDialog: CheckGrammarDialog? = null
    /**
     * Unlike the other dialogs, this one is rebuilt per message and the previous one is dismissed
     * first. firstTab is false when opened from a voice-evaluation click.
     */
    private fun showCheckGrammarDialog(chatMessage: ChatMessage, firstTab: Boolean = true) {
        Log.d(TAG, "showCheckGrammarDialog: ${checkGrammarDialog}")
        checkGrammarDialog?.dismiss()

        checkGrammarDialog = CheckGrammarDialog(this, mViewModel, likeViewModel, chatMessage, firstTab)
        checkGrammarDialog?.setOwnerActivity(this)
        checkGrammarDialog?.show()

    }

    private fun updateCheckGrammarDialog(checkGrammarRes: CheckGrammarRes) {
        checkGrammarDialog?.updateData(checkGrammarRes)
    }

    private var lookupWordDialog: LookupWordDialog? = null
    private fun showLookupWordDialog(word: String) {
        // Reused across lookups; lookupWord loads the new word before the dialog is shown.
        if (lookupWordDialog == null) {
            lookupWordDialog = LookupWordDialog(this, mViewModel, likeViewModel, object : LookupWordDialog.LookupListener {
                override fun translateWord(word: String, translateResult: (Boolean, String) -> Unit) {
                    mViewModel.translateText(word, CacheManager.getNativeLanguage2()?.name ?: "Chinese", translateResult)

                }

                override fun searchEmoji(word: String, emojiResult: (Boolean, String) -> Unit) {
                    mViewModel.searchEmoji(word, emojiResult)
                }

                override fun getPhoneticSymbols(word: String, phoneticSymbolsResult: (Boolean, String) -> Unit) {
                    mViewModel.getPhoneticSymbol(word, phoneticSymbolsResult)
                }

                override fun textToAudio(hint: String, textToAudioResult: (Boolean, TextToAudioRes) -> Unit) {
                    mViewModel.textToAudio(hint, textToAudioResult)
                }
            })
        }
        lookupWordDialog?.lookupWord(word)
        lookupWordDialog?.show()
    }

    /**
     * Smooth scrolling is used for appended messages; the instant jump is used after a full
     * history reload.
     */
    private fun scrollToLatestChatMsg(isSmoothly: Boolean = true) {
        if (isSmoothly) {
            binding.recyclerView.smoothScrollToPosition(chatMessageAdapter.itemCount - 1)
        } else {
            binding.recyclerView.scrollToPosition(chatMessageAdapter.itemCount - 1)
        }
    }

    /**
     * The dialog shows its loading state first, then hints are requested from the last history
     * message.
     */
    private fun onChatHints() {
        showHintDialog(true)
        mViewModel.chatAssistantHints(chatMessageAdapter.getLastHistoryMsg())
    }

    private fun backgroundAlpha(f: Float) {
        val attributes = window.attributes
        attributes.alpha = f
        window.attributes = attributes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, keeping the receiver's lifetime tied to
        // the activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter(ACTION_AUTO_BLUR))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        // All dialogs are dismissed, recording and playback are stopped, and the waveform loop is
        // ended so nothing outlives the screen.
        translateDialog?.dismiss()
        hintDialog?.dismiss()
        checkGrammarDialog?.dismiss()
        lookupWordDialog?.dismiss()
        AudioRecordManager.finishRecord()
        AudioPlayManager.release()
        binding.voiceWaveView.quit()
    }

    override fun onStop() {
        super.onStop()
        // Playback is paused whenever the activity leaves the foreground.
        AudioPlayManager.pauseAudioIfNeeded()
    }

    private val receiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.run {
                    when (action) {
                        // Rereads the auto-blur setting and applies it to every robot item,
                        // repainting each with a full rebind rather than a payload.
                        ACTION_AUTO_BLUR -> {
                            val blur = CacheManager.isAutoBlur()
                            val datas = chatMessageAdapter.mDatas
                            for (i in datas.indices) {
                                Log.d(TAG, "ACTION_AUTO_BLUR: ${i} ${chatMessageAdapter.getItemViewType(i)}")
                                if (chatMessageAdapter.getItemViewType(i) == ChatMessageAdapter.ITEM_TYPE_ROBOT) {
                                    datas[i].blurText = blur
                                    chatMessageAdapter.notifyItemChanged(i)
                                    Log.d(TAG, "ACTION_AUTO_BLUR2: ${i} ${chatMessageAdapter.getItemViewType(i)}")
                                }
                            }

                        }
                    }
                }
            }

        }
    }

    companion object {
        const val TAG = "ChatActivity"
        const val KEY_TOPIC_ID = "key_topic_id"
        /**
         * Must match the action of the local broadcast that signals an auto-blur change.
         */
        const val ACTION_AUTO_BLUR = "com.solravan.ai.speak.ACTION_AUTO_BLUR"
    }
}
