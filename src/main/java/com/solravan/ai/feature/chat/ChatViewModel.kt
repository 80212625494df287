/*
 * Drives a chat screen. It asks the remote ChatRepository for opening lines, replies,
 * speech-to-text, grammar checks, hints, translations and word lookups, stores user and AI
 * messages through LocalChatRepository, and publishes results through LiveData, StateFlow,
 * SharedFlow or caller-supplied callbacks. Every new message is stamped by newBaseChatMessage with
 * mUid, the selected role and mTopicId, so these must be current before any call. User messages
 * are chained to the last stored message of the topic, and AI replies copy the server's messageId
 * and sequence so the next request can send them back as previousMessageId and previousSequence.
 * Deleting goes to the server first, then removes the rows from chatMessageAdapter's list and the
 * database, so chatMessageAdapter must be assigned before deleteMessage or revokeMessage runs.
 */
package com.solravan.ai.feature.chat

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.dbLaunch
import com.common.foundation.mvvm.launch
import com.common.foundation.net.BaseResponse
import com.common.foundation.utils.expand.toInt
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.ChatAssistantReq
import com.solravan.ai.data.bean.ChatByContextReq
import com.solravan.ai.data.bean.CheckGrammarReq
import com.solravan.ai.data.bean.CheckGrammarRes
import com.solravan.ai.data.bean.GrammarCheckRet
import com.solravan.ai.data.bean.HintMsg
import com.solravan.ai.data.bean.HistoryMsg
import com.solravan.ai.data.bean.MessageReq
import com.solravan.ai.data.bean.PromptReq
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.TextToAudioReq
import com.solravan.ai.data.bean.TextToAudioRes
import com.solravan.ai.data.bean.VoiceRecognizeRet
import com.solravan.ai.data.bean.WordEvaluateReq
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.data.db.LocalChatRepository
import com.solravan.ai.feature.account.uid
import com.solravan.ai.feature.chat.adapter.ChatMessageAdapter
import com.solravan.ai.feature.home.VoiceEvaluateRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Hilt injects three repositories: repository for the chat network calls, localChatRepository for
 * stored messages, and voiceEvaluateRepository for both voice recognition calls.
 */
@HiltViewModel
class ChatViewModel @Inject constructor(
    val repository: ChatRepository,
    internal val localChatRepository: LocalChatRepository,
    internal val voiceEvaluateRepository: VoiceEvaluateRepository
) : BaseViewModel() {

    /**
     * Read once when the view model is built. It stays the same for the view model's life unless
     * it is reassigned.
     */
    var mUid = uid.toString()
    /**
     * Scopes message queries and sequence lookups, and isFreeTalk compares it with 0, so
     * getChatType sends 1 for free talk and 2 for any topic.
     */
    var mTopicId = 0 // 0-自由交谈

    // 读取时始终返回缓存中选中的角色
    var selectedRoles: Roles? = null
        get() = CacheManager.selectedRoles

    // 数据库数据
    val chatMessagesLiveData = MutableLiveData<List<ChatMessage>>()

    // 请求数据
    val newChatMsgLiveData = MutableLiveData<ChatMessage>()

    // 语法检查
    val checkGrammarLiveData = MutableLiveData<BaseResponse<CheckGrammarRes>>()
    /**
     * Internal, so other code in the module can write it, while the UI collects the read-only
     * checkGrammar. It starts at Init with no data.
     */
    internal val checkGrammarInternal: MutableStateFlow<Result2<ChatMessage>> = MutableStateFlow(Result2(ResultType.Init, null))
    val checkGrammar: StateFlow<Result2<ChatMessage>> = checkGrammarInternal
    /**
     * Same shape as checkGrammarInternal but a separate flow, so updates to one never reach
     * collectors of the other.
     */
    internal val checkGrammar2Internal: MutableStateFlow<Result2<ChatMessage>> = MutableStateFlow(Result2(ResultType.Init, null))
    val checkGrammar2: StateFlow<Result2<ChatMessage>> = checkGrammar2Internal
    /**
     * Replaced with a fresh list on each successful hints call.
     */
    val chatHintsLiveData = MutableLiveData<ArrayList<HintMsg>>()

    /**
     * A default MutableSharedFlow has no replay and no buffer. emit suspends until every current
     * collector takes the value, and a result emitted while nobody collects is dropped, unlike the
     * StateFlows here.
     */
    private val voiceRecognitionInternal: MutableSharedFlow<Result2<VoiceRecognizeRet>> = MutableSharedFlow()
    val voiceRecognition: SharedFlow<Result2<VoiceRecognizeRet>> = voiceRecognitionInternal


    /**
     * As a StateFlow it keeps only the latest revoke outcome, and a new collector receives it at
     * once.
     */
    private val revokeMessageInternal: MutableStateFlow<Result2<ChatMessage>> = MutableStateFlow(Result2(ResultType.Init, null))
    val revokeMessage: StateFlow<Result2<ChatMessage>> = revokeMessageInternal

    /**
     * Holds the latest word lookup result, starting at Init with no text.
     */
    private val learnAboutWordInternal: MutableStateFlow<Result2<String>> = MutableStateFlow(Result2(ResultType.Init, null))
    val learnAboutWord: StateFlow<Result2<String>> = learnAboutWordInternal

    /**
     * The insert runs inside dbLaunch, and the row id it returns is written back into msgId, which
     * the local deletes later use.
     */
    internal fun insertFirstAIChatMessage(chatMessage: ChatMessage) {
        dbLaunch(action = {
            chatMessage.msgId = localChatRepository.insertChatMessage(chatMessage)
        })
    }

    /**
     * Runs insertAiMessage in dbLaunch with both the user's local row id and the server id
     * assigned to the user message.
     */
    private fun insertAIChatMessage(
        aiChatMessage: ChatMessage,
        userMsgId: Long,
        userMessageId: Int
    ) {
        dbLaunch(action = {
            insertAiMessage(userMsgId, userMessageId, aiChatMessage)
        })
    }

    /**
     * Deletes by local row id msgId, not by the server messageId.
     */
    fun deleteChatMessage(chatMessage: ChatMessage) {
        dbLaunch(action = {
            localChatRepository.deleteChatMessage(chatMessage.msgId)
        })
    }

    /**
     * Removes a user message and its AI reply in one repository call, both by local row id.
     */
    fun deleteChatMessages(userMessage: ChatMessage, aiMessage: ChatMessage) {
        dbLaunch(action = {
            localChatRepository.deleteChatMessages(userMessage.msgId, aiMessage.msgId)
        })
    }

    /**
     * Must run in a coroutine: it reads the topic's last message info, derives the chain fields
     * and only then inserts.
     */
    suspend fun insertUserChatMessage(chatMessage: ChatMessage) {
        val chatMessageIdInfo = localChatRepository.getLastChatMsgIdInfo(mTopicId)
        // The first message of a topic follows nothing (-1) and gets sequence 0.
        chatMessage.previousMessageId = chatMessageIdInfo?.messageId ?: -1
        chatMessage.previousSequence = chatMessageIdInfo?.sequence ?: -1
        // Example: if the last stored message has messageId 37 and sequence 4, the new message
        // gets previousMessageId 37, previousSequence 4 and sequence 5.
        chatMessage.sequence = (chatMessageIdInfo?.sequence ?: -1) + 1
        // The returned row id lets later delete calls find this row.
        chatMessage.msgId = localChatRepository.insertChatMessage(chatMessage)

        Log.d(
            "BaseViewModel",
            "insertUserChatMessages: ${chatMessage.previousMessageId} ${chatMessage.previousSequence} [${chatMessage.msgId}]"
        )
    }

    /**
     * Filters by user, role and topic. The role is turned into a string the same way as in
     * newBaseChatMessage, so queried and stored values match even when no role is selected.
     */
    fun getChatMessages() {
        dbLaunch(action = {
            val msgs = localChatRepository.getChatMessages(
                mUid,
                selectedRoles?.id.toString(),
                mTopicId
            )
            // Room gives the newest first; the chat lists, appends and searches oldest first.
            chatMessagesLiveData.postValue(msgs.reversed())
        })
    }

    private fun isFreeTalk(): Boolean {
        return mTopicId == 0
    }

    // 开场白
    fun prompt() {
        // On success with data, builds an AI message carrying the server's sequence and messageId,
        // saves it and shows it. A failed response or null data shows nothing, and exceptions go
        // to promptError.
        launch(
            {
                val promptResp = repository.prompt(
                    PromptReq(
                        roles_id = selectedRoles?.id ?: 0,
                        topic_id = mTopicId,
                        type = getChatType(),
                        speed = CacheManager.audioSpeed,
                        style = selectedRoles?.style?.value ?: ""
                    )
                )
                if (promptResp.isSuccess) {
                    promptResp.data?.let {
                        val newChatMessage = newBaseChatMessage(true)
                        newChatMessage.msgAudioUrl = it.fileUrl
                        newChatMessage.msgText = it.text
                        newChatMessage.sequence = it.sequence
                        newChatMessage.messageId = it.messageId
                        insertFirstAIChatMessage(newChatMessage)
                        // LiveData.setValue must be called on the main thread, so this relies on
                        // launch running the block there.
                        newChatMsgLiveData.value = newChatMessage
                    }
                }
            }, promptError, promptComplete
        )
    }


    /**
     * Sends the recorded file for recognition, then stores the result as a user message with
     * msgType 0, keeping both the uploaded URL and the local audioPath.
     */
    fun audioToText(filePath: String) {
        launch(
            {
                val audioToTextResp = repository.audioToText(filePath)
                if (audioToTextResp.isSuccess) {
                    audioToTextResp.data?.let {
                        val newChatMessage = newBaseChatMessage(false)
                        newChatMessage.msgAudioUrl = it.fileUrl
                        newChatMessage.msgText = it.text
                        newChatMessage.msgType = 0
                        newChatMessage.audioPath = filePath
                        // withContext suspends until audioToTextSaveBlock finishes on
                        // Dispatchers.Default, so the message is posted only after that block
                        // returns.
                        withContext(Dispatchers.Default, audioToTextSaveBlock(this@ChatViewModel, newChatMessage))
                        newChatMsgLiveData.value = newChatMessage
                    }
                }
            },
            complete = audioToTextComplete
        )
    }

    /**
     * Sends the user's audio URL, the history and the last AI message's messageId and sequence.
     * The response carries server ids for both the user message and the AI reply.
     */
    fun chatByContext(
        lastHistoryMsg: ArrayList<HistoryMsg>,
        lastAiMsg: ChatMessage,
        userMsg: ChatMessage
    ) {
        launch(
            {
                val chatResp = repository.chatByContext(
                    ChatByContextReq(
                        topic_id = mTopicId,
                        roles_id = selectedRoles?.id ?: 0,
                        type = getChatType(),
                        audioUrl = userMsg.msgAudioUrl,
                        history = lastHistoryMsg,
                        speed = CacheManager.audioSpeed,
                        previousMessageId = lastAiMsg.messageId,
                        previousSequence = lastAiMsg.sequence,
                        style = selectedRoles?.style?.value ?: ""
                    )
                )
                if (chatResp.isSuccess) {
                    chatResp.data?.let {
                        val newChatMessage = newBaseChatMessage(true)
                        // The reply's audio URL may be null and is stored as an empty string.
                        newChatMessage.msgAudioUrl = it.aiMessage.fileUrl ?: ""
                        newChatMessage.msgText = it.aiMessage.text
                        newChatMessage.messageId = it.aiMessage.messageId
                        newChatMessage.sequence = it.aiMessage.sequence
                        // Links the reply to the user message. Its previousSequence comes from the
                        // user's local sequence, and its previousMessageId comes from the server
                        // id for the user message. userMsg.messageId is updated in memory so that
                        // deleteMessageInternal can later find this reply by previousMessageId.
                        newChatMessage.previousSequence = userMsg.sequence
                        userMsg.messageId = it.userMessage.messageId
                        newChatMessage.previousMessageId = it.userMessage.messageId
                        insertAIChatMessage(
                            newChatMessage,
                            userMsg.msgId,
                            it.userMessage.messageId
                        )
                        newChatMsgLiveData.value = newChatMessage
                    }
                }
            },
            complete = chatByContextComplete
        )
    }

    private fun getChatType(): Int {
        return if (isFreeTalk()) {
            1
        } else {
            2
        }
    }

    /**
     * The target language defaults to the cached native language's name, or "Chinese" when none is
     * cached. The answer arrives through translateResult, which is passed to translateTextBlock.
     */
    fun translateText(
        text: String, targetLang: String = CacheManager.nativeLanguage2?.name ?: "Chinese",
        translateResult: (success: Boolean, text: String) -> Unit
    ) {
        launch(
            translateTextBlock(this, text, targetLang, translateResult),
            complete = translateTextComplete
        )
    }

    fun simpleCheckGrammar(message: ChatMessage) {
        launch(
            simpleCheckGrammarBlock(message, this),
            complete = simpleCheckGrammarComplete
        )
    }

    /**
     * Unlike simpleCheckGrammar, this call passes an error handler built with the message, so a
     * failure can be tied to that message.
     */
    fun simpleCheckGrammar2(message: ChatMessage, neededChecks: Int) {
        launch(
            simpleCheckGrammar2Block(message, neededChecks, this),
            simpleCheckGrammar2Error(message, this),
            simpleCheckGrammar2Complete
        )
    }

    /**
     * Posts the whole BaseResponse whether it succeeded or not, so observers must check isSuccess
     * themselves.
     */
    fun checkGrammar(content: String) {
        launch(
            {
                val checkGrammarRet = repository.checkGrammar(
                    CheckGrammarReq(
                        content = content
                    )
                )
                checkGrammarLiveData.value = checkGrammarRet
            },
            complete = checkGrammarComplete
        )
    }

    /**
     * Stamps the current time, mUid, the selected role's id as a string, mTopicId and the isRobot
     * flag as an Int. The language falls back to "English", and the grammar state starts at
     * GrammarCheckRet.NOT_CHECK. Callers fill in text, audio and ids afterwards.
     */
    private fun newBaseChatMessage(isRobot: Boolean) = ChatMessage(
        0, System.currentTimeMillis(), mUid,
        selectedRoles?.id.toString(), mTopicId, isRobot.toInt(),
        0, "", "", "", 0, 0, 0,
        0, CacheManager.learnLanguage?.name ?: "English", false,null,
        false, false, true, false, false, GrammarCheckRet.NOT_CHECK, null
    )

    /**
     * Builds a text message with msgType 1.
     */
    fun newTextUserMessage(msg: String) {
        val newChatMessage = newBaseChatMessage(false)
        newChatMessage.msgText = msg
        newChatMessage.msgType = 1
        // Runs on Dispatchers.Default, so the database read and insert stay off the main thread,
        // and postValue is used because this is not the main thread. The message is posted only
        // after insertion, so msgId and the sequence fields are already set.
        viewModelScope.launch(Dispatchers.Default) {
            insertUserChatMessage(newChatMessage)
            newChatMsgLiveData.postValue(newChatMessage)
        }
    }

    /**
     * Asks for reply hints with assistant_type "hints". Each returned string is wrapped in a
     * HintMsg, and a successful response with null data still posts an empty list.
     */
    fun chatAssistantHints(lastHistoryMsg: ArrayList<HistoryMsg>) {
        launch(
            {
                val hintsRet = repository.chatAssistant(
                    ChatAssistantReq(
                        roles_id = selectedRoles?.id ?: 0,
                        topic_id = mTopicId,
                        assistant_type = "hints",
                        type = getChatType(),
                        history = lastHistoryMsg,
                        speed = CacheManager.audioSpeed,
                        style = selectedRoles?.style?.value ?: ""
                    )
                )
                if (hintsRet.isSuccess) {
                    val hints = ArrayList<HintMsg>()
                    hintsRet.data?.forEach {
                        hints.add(HintMsg(hint = it))
                    }
                    chatHintsLiveData.value = hints
                }
            },
            chatAssistantHintsError
        )
    }

    /**
     * Sends the same request shape as the hints call but with assistant_type "topic_change". The
     * returned AI message is saved through changeTopicSaveBlock and shown, and mTopicId is not
     * changed here.
     */
    fun changeTopic(lastHistoryMsg: ArrayList<HistoryMsg>) {
        launch(
            {
                val topicRet = repository.changeTopic(
                    ChatAssistantReq(
                        roles_id = selectedRoles?.id ?: 0,
                        topic_id = mTopicId,
                        assistant_type = "topic_change",
                        type = getChatType(),
                        history = lastHistoryMsg,
                        speed = CacheManager.audioSpeed,
                        style = selectedRoles?.style?.value ?: ""
                    )
                )
                if (topicRet.isSuccess) {
                    topicRet.data?.let {
                        val newChatMessage = newBaseChatMessage(true)
                        newChatMessage.msgAudioUrl = it.fileUrl
                        newChatMessage.msgText = it.text
                        newChatMessage.sequence = it.sequence
                        newChatMessage.messageId = it.messageId
                        dbLaunch(changeTopicSaveBlock(this@ChatViewModel, newChatMessage))
                        newChatMsgLiveData.value = newChatMessage
                    }
                }
            },
            changeTopicError
        )
    }

    /**
     * The callback gets true only on success with data. A successful response with null data calls
     * nothing, and exceptions go to textToAudioError, which receives the same callback.
     */
    fun textToAudio(
        text: String,
        textToAudioResult: (success: Boolean, textToAudioRes: TextToAudioRes) -> Unit
    ) {
        launch(
            {
                val textToAudioRet = repository.textToAudio(
                    TextToAudioReq(
                        text = text,
                        speed = CacheManager.audioSpeed,
                        style = selectedRoles?.style?.value ?: "",
                        roles_id = selectedRoles?.id ?: 0
                    )
                )
                if (textToAudioRet.isSuccess) {
                    textToAudioRet.data?.let {
                        textToAudioResult(true, it)
                    }
                }
            },
            textToAudioError(textToAudioResult)
        )
    }

    /**
     * On success, null data is passed to the callback as an empty string, still marked true.
     * Exceptions go to searchEmojiError with the same callback.
     */
    fun searchEmoji(keywords: String, searchEmojiResult: (success: Boolean, keyword: String) -> Unit) {
        launch(
            {
                val searchEmojiRet = repository.searchEmoji(keywords)
                if (searchEmojiRet.isSuccess) {
                    searchEmojiResult(true, searchEmojiRet.data ?: "")
                }
            },
            searchEmojiError(searchEmojiResult)
        )
    }

    /**
     * Same pattern as searchEmoji: on success the IPA text, or an empty string for null data, goes
     * to the callback, and exceptions go to getPhoneticSymbolError.
     */
    fun getPhoneticSymbol(word: String, phoneticSymbolResult: (success: Boolean, ipa: String) -> Unit) {
        launch(
            {
                val getPhoneticSymbolRet = repository.getPhoneticSymbol(word)
                if (getPhoneticSymbolRet.isSuccess) {
                    phoneticSymbolResult(true, getPhoneticSymbolRet.data ?: "")
                }
            },
            getPhoneticSymbolError(phoneticSymbolResult)
        )
    }

    /**
     * type defaults to "2". The repository response is converted to a Result2 and emitted on
     * voiceRecognition.
     */
    fun voiceRecognize(file: String, content: String, type: String = "2") {
        launch(
            {
                Log.d("BaseViewModel", "voiceRecognize: ${Thread.currentThread().id}")
                // Only writes the current call stack to the error log; nothing is thrown.
                Exception().printStackTrace()
                voiceRecognitionInternal.emit(Result2.baseResponse2Result2(
                    voiceEvaluateRepository.voiceRecognize(
                        file,
                        content, type
                    )
                ))
            },
            voiceRecognizeError
        )
    }

    /**
     * Emits on the same voiceRecognition flow as voiceRecognize, so collectors cannot tell which
     * of the two calls produced a result.
     */
    fun voiceRecognizeByUrl(fileUrl: String, content: String) {
        launch(
            {
                Log.d("BaseViewModel", "voiceRecognizeByUrl: ${Thread.currentThread().id}")
                Exception().printStackTrace()
                val ret = Result2.baseResponse2Result2(
                    voiceEvaluateRepository.voiceRecognizeByUrl(
                        WordEvaluateReq(
                            fileUrl,
                            content
                        )
                    )
                )
                Log.d("BaseViewModel", "voiceRecognizeByUrl2: ${Thread.currentThread().id} $ret")
                voiceRecognitionInternal.emit(ret)
            },
            voiceRecognizeByUrlError
        )
    }

    /**
     * Deletes on the server by server messageId. The response is rewrapped with the message itself
     * as data, so the returned Result2 keeps the server's error code but always carries the
     * message. Local removal happens only when the conversion yields ResultType.OK.
     */
    suspend fun deleteMessageInternal(message: ChatMessage) : Result2<ChatMessage> {
        Log.d("BaseViewModel", "deleteMsg: ${Thread.currentThread().id} ${message.messageId}")
        val deleteMessageResp = repository.deleteMessage(
            MessageReq(
                message_id = message.messageId
            )
        )
        val deleteMessageRet = Result2.baseResponse2Result2(
            BaseResponse(deleteMessageResp.errCode, message, deleteMessageResp.message)
        )
        if (deleteMessageRet.type == ResultType.OK) {
            var deleteUserChatMessageIdx = -1
            var aiChatMessageIdx = -1
            // The search runs from the newest row backwards by local msgId.
            for (i in (chatMessageAdapter.mDatas.size - 1) downTo 0) {
                if (message.msgId == chatMessageAdapter.mDatas[i].msgId) {
                    deleteUserChatMessageIdx = i
                    break
                }
            }
            if (deleteUserChatMessageIdx >= 0) {
                // 从前往后找看有没有
                for (i in deleteUserChatMessageIdx + 1 until chatMessageAdapter.mDatas.size) {
                    if (chatMessageAdapter.mDatas[i].previousMessageId == message.messageId) {
                        aiChatMessageIdx = i
                        break
                    }
                }
                Log.d(
                    "ChatActivity",
                    "deleteMessage: $deleteUserChatMessageIdx $aiChatMessageIdx"
                )
                if (aiChatMessageIdx >= 0) {
                    // The reply index is always greater than the user index, so removing it first
                    // leaves the user index valid. Example: user at 5 and reply at 6 removes 6,
                    // then 5, and notifies in the same order. Reversing the order would make index
                    // 6 point past the shifted reply.
                    val deleteAChatMessage =
                        chatMessageAdapter.mDatas.removeAt(aiChatMessageIdx)
                    val deleteUChatMessage =
                        chatMessageAdapter.mDatas.removeAt(deleteUserChatMessageIdx)
                    Log.d(
                        "ChatActivity",
                        "deleteMessage: ${deleteUChatMessage.msgId} ${deleteAChatMessage.msgId}"
                    )
                    chatMessageAdapter.notifyItemRemoved(aiChatMessageIdx)
                    chatMessageAdapter.notifyItemRemoved(deleteUserChatMessageIdx)
                    deleteChatMessages(deleteUChatMessage, deleteAChatMessage)
                } else {
                    val deleteMessage =
                        chatMessageAdapter.mDatas.removeAt(deleteUserChatMessageIdx)
                    chatMessageAdapter.notifyItemRemoved(deleteUserChatMessageIdx)
                    deleteChatMessage(deleteMessage)
                }
            }
            // OK is returned even when the message was not found in the adapter, in which case
            // nothing local was removed.
            return Result2(
                ResultType.OK,
                message
            )
        } else {
            // On failure the list and database are left untouched, and the server's result type is
            // returned with the message.
            return Result2(
                deleteMessageRet.type,
                message
            )
        }
    }

    /**
     * Runs the deletion and discards its Result2. Exceptions go to deleteMessageError.
     */
    fun deleteMessage(message: ChatMessage) {
        launch(
            suspendBlock = {
                deleteMessageInternal(message)
            },
            error = deleteMessageError
        )
    }

    /**
     * Performs the same deletion as deleteMessage but publishes the outcome on revokeMessage.
     */
    fun revokeMessage(message: ChatMessage) {
        launch(
            suspendBlock = {
                revokeMessageInternal.value = deleteMessageInternal(message)
            },
            error = revokeMessageError
        )
    }

    fun learnAboutWord(word: String) {
        launch(
            {
                Log.d("BaseViewModel", "learnAboutWord: ${Thread.currentThread().id}")
                // Publishes the converted server response, success or failure, on learnAboutWord.
                learnAboutWordInternal.value = Result2.baseResponse2Result2(
                    repository.learnAboutWord(word)
                )
            },
            learnAboutWordError
        )
    }
    /**
     * Must be assigned before deleteMessage or revokeMessage runs, because deleteMessageInternal
     * reads it. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var chatMessageAdapter: ChatMessageAdapter
}
