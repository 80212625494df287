/*
 * Shows a chat conversation in a RecyclerView, picking one of four row layouts from each message's
 * msgSender code: 0 user, 1 robot, 2 robot loading, 3 user loading. Callers append rows with
 * newChatMessage and the two loading helpers, and request partial redraws with the PAYLOAD_
 * strings, which rebind only the grammar, delete or like state. Row taps such as grammar
 * correction, revoke, delete, like, translate and word taps go to the optional ChatListener, while
 * audio playback and its speaker animation run here through AudioPlayManager. Per-row UI state
 * (blur, split mode, translation, isNewInsert) is stored on the ChatMessage, so it survives view
 * recycling.
 */
package com.solravan.ai.feature.chat.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.text.Spannable
import android.text.Spanned
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.utils.expand.copyClipboard
import com.common.foundation.utils.expand.setLeftDrawable
import com.common.foundation.utils.expand.setRightDrawable
import com.common.foundation.utils.glide.GlideUtils
import com.common.foundation.utils.split.SplitTextViewHelper
import com.common.foundation.widget.VHNoBinding
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.GrammarCheckRet
import com.solravan.ai.data.bean.HistoryMsg
import com.solravan.ai.data.bean.WordEvaluate
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.feature.animation.FrameAnimationHelper
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.chat.ChatConst
import com.solravan.ai.widget.DottedLineSpan
import net.center.blurview.ShapeBlurView

/**
 * The list passed in is kept by reference and changed in place by the insert and clear methods, so
 * the caller's list and the adapter's rows stay the same object until refreshData swaps it.
 */
class ChatMessageAdapter(
    val mContext: Activity,
    var mDatas: ArrayList<ChatMessage>,
    val chatListener: ChatListener? = null
) : RecyclerView.Adapter<ChatMessageAdapter.ChatBaseVH>() {


    /**
     * A single lazily created placeholder with msgSender 2. The same instance is appended each
     * time newRobotLoadingMessage runs, and getItemViewType turns it into the robot loading row.
     */
    private val robotLoadingMessage by lazy {
        ChatMessage(
            msgSender = 2
        )
    }
    /**
     * The user-side placeholder with msgSender 3, appended by newUserLoadingMessage. Like the
     * robot placeholder, newChatMessage strips it from the list.
     */
    private val userLoadingMessage by lazy {
        ChatMessage(
            msgSender = 3
        )
    }

    /**
     * The payload strings arrive in the payloads list of onBindViewHolder. ChatUserVH reacts to
     * the grammar-check and delete payloads, ChatRobotVH reacts only to the like payload, and any
     * other payload leaves the row unchanged.
     */
    companion object {
        const val TAG = "ChatMessageAdapter"
        /**
         * These view types have the same numbers as the msgSender codes that getItemViewType maps
         * from.
         */
        const val ITEM_TYPE_USER = 0
        const val ITEM_TYPE_ROBOT = 1
        const val ITEM_TYPE_ROBOT_LOADING = 2
        const val ITEM_TYPE_USER_LOADING = 3

        /**
         * 此item点赞了
         */
        const val PAYLOAD_LIKE = "like"

        /**
         * 此item语法检查已完成，刷新语法检查ui
         */
        const val PAYLOAD_GRAMMAR_CHECK = "grammar_check"

        /**
         * 此item删除状态改变
         */
        const val PAYLOAD_DELETE_MSG = "delete_msg"
    }

    /**
     * Each callback is fired from a click or bind step in a row holder. Because chatListener is
     * nullable, every call is skipped when no listener was supplied.
     */
    interface ChatListener {
        fun onGrammarCorrection(message: ChatMessage)

        /**
         * 点赞
         */
        fun onLike(message: ChatMessage)

        /**
         * 翻译
         */
        fun onTranslate(message: ChatMessage, translateResult: (Boolean, String) -> Unit)

        /**
         * 撤回
         */
        fun revokeMessage(message: ChatMessage)

        /**
         * 删除
         */
        fun deleteMessage(message: ChatMessage)

        /**
         * 录音评估 点击单词回调
         *
         * @param message 消息
         */
        fun onVoiceEvaluateWordClick(message: ChatMessage)

        /**
         * Called from ChatUserVH.bindView only on a message's first bind and only in learnEnglish
         * mode. neededChecks is a bit mask of ChatConst.NEED_VOICE_EVALUATE and NEED_GRAMMAR_CHECK
         * built by getNeededChecks.
         */
        fun onSimpleGrammarCorrection(message: ChatMessage, neededChecks: Int)

        /**
         * Receives the word tapped in a robot message while that message is in split mode.
         */
        fun onClickWord(word: String)
    }

    /**
     * The else branch falls back to the robot layout for any view type not in the companion
     * constants.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatBaseVH {
        return when (viewType) {
            ITEM_TYPE_USER -> ChatUserVH(
                getView(
                    R.layout.item_chat_form_user,
                    parent
                )
            )

            ITEM_TYPE_ROBOT -> ChatRobotVH(
                getView(
                    R.layout.item_chat_form_robot,
                    parent
                )
            )

            ITEM_TYPE_ROBOT_LOADING -> ChatRobotLoadingVH(
                getView(
                    R.layout.item_chat_form_robot_loading,
                    parent
                )
            )

            ITEM_TYPE_USER_LOADING -> ChatUserLoadingVH(
                getView(
                    R.layout.item_chat_form_user_loading,
                    parent
                )
            )

            else -> ChatRobotVH(
                getView(
                    R.layout.item_chat_form_robot,
                    parent
                )
            )
        }

    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
     * lets the layout's root params be applied.
     */
    private fun getView(layoutId: Int, parent: ViewGroup): View {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false)
    }

    /**
     * Unknown sender codes are drawn as user rows.
     */
    override fun getItemViewType(position: Int): Int = when (mDatas[position].msgSender) {
        0 -> ITEM_TYPE_USER
        1 -> ITEM_TYPE_ROBOT
        2 -> ITEM_TYPE_ROBOT_LOADING
        3 -> ITEM_TYPE_USER_LOADING
        else -> ITEM_TYPE_USER
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    /**
     * An empty payloads list means a full rebind is needed, so it delegates to the two-argument
     * overload. Otherwise each payload is applied in turn to the same message, and the rest of the
     * row is left as it was. The base bindView(message, payload) is empty, so loading rows ignore
     * payloads.
     */
    override fun onBindViewHolder(holder: ChatBaseVH, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val message = mDatas[position]
            for (payload in payloads) {
                holder.bindView(message, payload)
            }
        }
    }

    /**
     * Dispatch goes by concrete holder class because each subclass declares its own one-argument
     * bindView, and ChatBaseVH has no such method to call through.
     */
    override fun onBindViewHolder(holder: ChatBaseVH, position: Int) {
        val message = mDatas[position]
        if (holder is ChatRobotVH) {
            holder.bindView(message)
        } else if (holder is ChatUserVH) {
            holder.bindView(message)
        } else if (holder is ChatRobotLoadingVH) {
            holder.bindView(message)
        } else if (holder is ChatUserLoadingVH) {
            holder.bindView(message)
        }
    }

    /**
     * Empties the current list, then adopts the given list as mDatas and redraws every row.
     */
    fun refreshData(datas: ArrayList<ChatMessage>) {
        this.mDatas.clear()
        this.mDatas = datas
        notifyDataSetChanged()
    }

    /**
     * Empties mDatas in place, which also empties the caller's list it was built from, then
     * redraws.
     */
    fun clearData() {
        this.mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * 插入新消息
     * @param message
     */
    fun newChatMessage(message: ChatMessage) {
        // An explicit iterator is used because removing elements while iterating with a for-each
        // loop over an ArrayList throws ConcurrentModificationException.
        var remove = false
        val iterator = mDatas.iterator()
        while (iterator.hasNext()) {
            val chatMessage = iterator.next()

            /**
             *  发消息后，清除之前的所有loading item
             */
            if (chatMessage.msgSender == 2 || chatMessage.msgSender == 3) {
                // Every loading placeholder is removed, not only the last one, so any number of
                // stale spinners disappear when a real message arrives.
                iterator.remove()
                remove = true
            }
        }
        mDatas.add(message)
        // Removed rows shift later positions. For example, [user, robot, loading] becomes [user,
        // robot, new], so a single insert notification would not match the data, and a full
        // refresh is sent instead.
        if (remove) {
            /**
             *  若执行了移除操作，需要刷新全部item，而不是插入新消息
             */
            notifyDataSetChanged()
        } else {
            // With nothing removed, the new message is at the last index; with 5 items before the
            // add, that is position 4.
            notifyItemInserted(mDatas.size - 1)
        }
    }

    /**
     * Appends the shared robot placeholder at the end. The next newChatMessage call removes it
     * again.
     */
    fun newRobotLoadingMessage() {
        mDatas.add(robotLoadingMessage)
        notifyItemInserted(mDatas.size - 1)
    }

    fun newUserLoadingMessage() {
        mDatas.add(userLoadingMessage)
        notifyItemInserted(mDatas.size - 1)
    }

    /**
     * Takes at most the four newest entries in their list order and converts each with
     * createHistoryMsg. With 7 messages, subList(3, 7) covers indices 3 to 6; with 3 messages, all
     * three are used. The list returned is new, but the subList it reads from is a view of mDatas.
     */
    fun getLastHistoryMsg(): java.util.ArrayList<HistoryMsg> {
        val listSize = mDatas.size
        val historyMsgList =
            if (listSize <= 4) mDatas else mDatas.subList(
                listSize - 4,
                listSize
            )
        val chatList = ArrayList<HistoryMsg>()
        for (message in historyMsgList) {
            chatList.add(message.createHistoryMsg())
        }
        Log.d(TAG, "getLastHistoryMsg: ${chatList} ${mDatas.size}")
        return chatList
    }

    /**
     * reversed() builds a reversed copy, so the scan starts at the newest message and returns the
     * first one where isFromAi is true. It returns null for an empty list or when no message
     * matches.
     */
    fun getLastAiMessage(): ChatMessage? {
        for (message in mDatas.reversed()) {
            if (message.isFromAi()) {
                return message
            }
        }
        return null
    }


    /**
     * Shared base holder. Its payload bind does nothing, so only subclasses that override it react
     * to partial updates.
     */
    open class ChatBaseVH(itemView: View) : VHNoBinding(itemView) {
        open fun bindView(message: ChatMessage, payload: Any?) {}
    }

    /**
     * The robot loading row only starts the loading image through GlideUtils.setLoadingGif; the
     * message is not read.
     */
    inner class ChatRobotLoadingVH(itemView: View) : ChatBaseVH(itemView) {
        val ivGif = getView<ImageView>(R.id.ivLoadingGif)
        fun bindView(message: ChatMessage) {
            GlideUtils.setLoadingGif(ivGif)
        }
    }

    /**
     * The user loading row differs from the robot one only in using GlideUtils.setLoadingBlueGif.
     */
    inner class ChatUserLoadingVH(itemView: View) : ChatBaseVH(itemView) {
        val ivGif = getView<ImageView>(R.id.ivLoadingGif)
        fun bindView(message: ChatMessage) {
            GlideUtils.setLoadingBlueGif(ivGif)
        }
    }

    /**
     * message holds the message bound last, so the popup's click handlers, which are created once
     * per holder, act on whatever message the recycled holder now shows.
     */
    inner class ChatUserVH(itemView: View) : ChatBaseVH(itemView) {
        var message: ChatMessage? = null
        /**
         * Both lateinit fields are assigned on every full bind. updateTextBottomLine and the
         * grammar payload read them, so those must run only after bindView(message) has run on
         * this holder.
         */
        private lateinit var selfExplicitSplitter: SelfExplicitSplitter
        private lateinit var splitHelper: SplitTextViewHelper
        /**
         * Built on the first erase tap and then reused for this holder. Revoke and delete pass the
         * current message to the listener and close the popup. Because the popup is focusable and
         * touchable outside, a touch outside also closes it. The gravity overload of
         * showAsDropDown needs API 19, hence the KitKat annotation.
         */
        @get:RequiresApi(Build.VERSION_CODES.KITKAT)
        private val popupWindow: PopupWindow by lazy {
            val view =
                LayoutInflater.from(mContext).inflate(R.layout.pop_window_erase, null)
            PopupWindow(view).apply {

                view.findViewById<TextView>(R.id.fix_tv).setOnClickListener {
                    message?.let {
                        chatListener?.revokeMessage(it)
                    }
                    dismiss()
                }

                view.findViewById<TextView>(R.id.delete_tv).setOnClickListener {
                    Log.d(TAG, "popupWindow delete: ${message} $chatListener")
                    message?.let {
                        chatListener?.deleteMessage(it)
                    }
                    dismiss()
                }

                width = LinearLayout.LayoutParams.WRAP_CONTENT
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                isOutsideTouchable = true
                isFocusable = true
                // Runs on every dismissal, whether from a button or an outside touch, so the 0.5
                // dimming applied before showing is always reset to 1.0.
                setOnDismissListener {
                    val lp: WindowManager.LayoutParams = mContext.window.attributes
                    lp.alpha = 1.0f
                    mContext.window.attributes = lp
                }
            }
        }

        /**
         * 给item绑定数据
         */
        @SuppressLint("ClickableViewAccessibility")
        @RequiresApi(Build.VERSION_CODES.KITKAT)
        fun bindView(message: ChatMessage) {
            this.message = message
            getView<ImageView>(R.id.ivPlay).let { ivPlay ->
                FrameAnimationHelper.setVoiceAnimWhiteLeft(ivPlay)
                ivPlay.setOnClickListener {
                    playAudio(message.msgAudioUrl, ivPlay)
                }
            }

            // BufferType.SPANNABLE makes tvMsg hold a Spannable, which
            // SelfExplicitSplitter.setSpans depends on when it casts textView.text.
            getView<TextView>(R.id.tvMsg).setText(message.msgText, TextView.BufferType.SPANNABLE)
            // 用户的语音消息才显示播放按钮
            getView<View>(R.id.ivPlay).setVisibility(if (message.isAudioTypeForUser()) View.VISIBLE else View.GONE)

            // 设置文本修正的点击事件
            getView<ImageView>(R.id.correction_img).apply {
                setOnClickListener { _ ->
                    chatListener?.onGrammarCorrection(message)
                }
            }

            getView<TextView>(R.id.correction_tv).apply {
                setOnClickListener { _ ->
                    chatListener?.onGrammarCorrection(message)
                }
            }

            // 按录音评估结果拆分单词
            selfExplicitSplitter = SelfExplicitSplitter()
            // A fresh splitter and helper are made on each bind because the holder may now show
            // another message. The new splitter has no word list until updateTextBottomLine
            // supplies one. A word tap here reports the whole message, not the word.
            splitHelper = SplitTextViewHelper.SplitTextViewHelperBuilder(getView<TextView>(R.id.tvMsg))
                .setSelectColor(mContext.resources.getColor(R.color.c_d4d4d4))
                .setExplicitSplitter(selfExplicitSplitter)
                .setText(message.msgText)
                .setWordClick { _, _, _, _, _, _, _ ->
                    chatListener?.onVoiceEvaluateWordClick(message)
                }.build()

            // Underlines words only when voiceRecognizeRet has a word list; otherwise it returns
            // without changing anything.
            updateTextBottomLine(message)

            Log.d(TAG, "message.grammarCheckRet: ${message.grammarCheckRet} ${message.voiceRecognizeRet}")

            // 更新语法修订
            if (CacheManager.learnEnglish()) {
                // Missing checks are requested only on the first bind, so scrolling the row back
                // into view does not request them again. For example, with auto assessment on, an
                // audioPath set, no voiceRecognizeRet and NOT_CHECK, both bits are sent.
                getNeededChecks(message).let {
                    if (it > 0 && message.isNewInsert) {
                        chatListener?.onSimpleGrammarCorrection(message, it)
                    }
                }
                updateGrammarCheck(message)
            } else {
                // When not in learnEnglish mode, the spinner, icon and result text are all hidden,
                // whatever the check result.
                updateGrammarCheck(message, true)
            }

            // Cleared after the request step so that later full binds of the same message skip it.
            message.isNewInsert = false

            // 撤回删除的点击事件
            getView<ImageView>(R.id.erase_img).apply {
                // Dims the whole activity window before showing the popup; the popup's dismiss
                // listener restores it.
                setOnClickListener { v ->
                    val lp: WindowManager.LayoutParams = mContext.window.attributes
                    lp.alpha = 0.5f
                    mContext.window.attributes = lp

                    popupWindow.showAsDropDown(getView<View>(R.id.erase_img), 0, 0, Gravity.START or Gravity.BOTTOM)
                }
            }
            // The erase icon is shown only while canDeleteMsg is true; PAYLOAD_DELETE_MSG updates
            // the same view.
            getView<View>(R.id.erase_img).setVisibility(if (message.canDeleteMsg) View.VISIBLE else View.GONE)
        }

        /**
         * Builds a bit mask. The voice-evaluate bit needs the auto-assessment setting, a non-empty
         * audioPath and no recognition result. The grammar bit needs NOT_CHECK. It returns 0 when
         * neither applies.
         */
        private fun getNeededChecks(message: ChatMessage): Int {
            var result = 0
            if (CacheManager.isAutoSpeechAssessment) {
                if (message.audioPath.isNotEmpty() && message.voiceRecognizeRet == null) {
                    result = result or ChatConst.NEED_VOICE_EVALUATE
                }
            }
            if (message.grammarCheckRet == GrammarCheckRet.NOT_CHECK) {
                result = result or ChatConst.NEED_GRAMMAR_CHECK
            }
            return result
        }

        /**
         * Hands the latest word evaluations to the splitter and then calls splitNewWord so the new
         * list takes effect.
         */
        private fun updateTextBottomLine(message: ChatMessage) {
            val wordList = message.voiceRecognizeRet?.wordList ?: return

            selfExplicitSplitter.updateText(wordList)
            splitHelper.splitNewWord()
        }

        /**
         * needHide hides all three grammar views. Otherwise, NOT_CHECK shows only the spinner,
         * ERR_NETWORK shows only the correction icon, OK shows green good_job text with a left
         * drawable, and FAIL shows red needs_work text with a right arrow. Any other value leaves
         * the views as they already are.
         */
        private fun updateGrammarCheck(message: ChatMessage, needHide: Boolean = false) {
            if (needHide) {
                getView<View>(R.id.grammar_check_loading).setVisibility(View.GONE)
                getView<View>(R.id.correction_img).setVisibility(View.GONE)
                getView<View>(R.id.correction_tv).setVisibility(View.GONE)
                return
            }
            when (message.grammarCheckRet) {
                GrammarCheckRet.NOT_CHECK -> {
                    getView<View>(R.id.grammar_check_loading).setVisibility(View.VISIBLE)
                    getView<View>(R.id.correction_img).setVisibility(View.GONE)
                    getView<View>(R.id.correction_tv).setVisibility(View.GONE)
                }

                GrammarCheckRet.ERR_NETWORK -> {
                    getView<View>(R.id.grammar_check_loading).setVisibility(View.GONE)
                    getView<View>(R.id.correction_img).setVisibility(View.VISIBLE)
                    getView<View>(R.id.correction_tv).setVisibility(View.GONE)
                }

                GrammarCheckRet.OK -> {
                    getView<View>(R.id.grammar_check_loading).setVisibility(View.GONE)
                    getView<View>(R.id.correction_img).setVisibility(View.GONE)
                    getView<TextView>(R.id.correction_tv).apply {
                        setLeftDrawable(R.drawable.right)
                        setText(R.string.good_job)
                        setTextColor(context.resources.getColor(R.color._11a581))
                        setVisibility(View.VISIBLE)
                    }
                }

                GrammarCheckRet.FAIL -> {
                    getView<View>(R.id.grammar_check_loading).setVisibility(View.GONE)
                    getView<View>(R.id.correction_img).setVisibility(View.GONE)
                    getView<TextView>(R.id.correction_tv).apply {
                        setRightDrawable(R.drawable.arrow)
                        setText(R.string.needs_work)
                        setTextColor(context.resources.getColor(R.color._fd4949))
                        setVisibility(View.VISIBLE)
                    }
                }

                else -> {}
            }
        }

        /**
         * 只更新 PAYLOAD_GRAMMAR_CHECK 语法检查结果、PAYLOAD_DELETE_MSG 删除状态
         */
        override fun bindView(message: ChatMessage, payload: Any?) {
            // The grammar payload refreshes both the grammar views and the word underlines, since
            // a result can bring new word evaluations. The delete payload only toggles the erase
            // icon. Other payloads are ignored.
            when (payload) {
                PAYLOAD_GRAMMAR_CHECK -> {
                    Log.d(TAG, "PAYLOAD_GRAMMAR_CHECK here: ${message.grammarCheckRet}")
                    updateGrammarCheck(message)
                    updateTextBottomLine(message)
                }

                PAYLOAD_DELETE_MSG -> {
                    Log.d(TAG, "PAYLOAD_DELETE_MSG here: ${message.canDeleteMsg}")
                    getView<View>(R.id.erase_img).setVisibility(if (message.canDeleteMsg) View.VISIBLE else View.GONE)
                }

            }
        }

        /**
         * Keeps the latest word evaluations for the helper and marks the low-scoring words when
         * setSpans runs.
         */
        inner class SelfExplicitSplitter : SplitTextViewHelper.ExplicitSplitter {
            private var list :  List<WordEvaluate>? = null

            fun updateText(list: List<WordEvaluate>) {
                this.list = list
            }

            /**
             * Returns at once when no word list has been set. The spans are applied to tvMsg's
             * current text, not to the spannable argument.
             */
            override fun setSpans(spannable: Spannable) {
                val list = this.list ?: return

                val textView: TextView = getView(R.id.tvMsg)
                val sp = textView.text as Spannable
                // Old dotted spans are gathered first and removed afterwards, so underlines from
                // an earlier word list do not pile up.
                val oldDotSpans: MutableList<DottedLineSpan?> = ArrayList()
                val start = 0
                val last = sp.length - 1
                for (dotSpan in sp.getSpans(start, last, DottedLineSpan::class.java)) {
                    oldDotSpans.add(dotSpan)
                }

                for (dotSpan in oldDotSpans) sp.removeSpan(dotSpan)

                var lastIndex = 0
                for (i in list.indices) {
                    val beginIndex = sp.indexOf(list[i].word, lastIndex)
                    // Stops at the first word not found in the text. Spans already set for earlier
                    // words stay, and later words get none.
                    if (beginIndex < 0) return
                    val endIndex = beginIndex + list[i].word.length
                    lastIndex = endIndex
                    val totalScore = list[i].totalScore
                    // Scores from 0 to 59 inclusive count as weak. Negative scores and scores of
                    // 60 or more fall to the else branch.
                    if (totalScore in 0..59) {
                        sp.setSpan(
                            DottedLineSpan(
                                mContext.resources.getColor(
                                    android.R.color.holo_red_dark
                                ), list[i].word, mContext
                            ),
                            beginIndex,
                            endIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        sp.setSpan(splitHelper.clickableSpan(), beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        // The word String itself is attached as a span object. Since it is not a
                        // styling span, it changes nothing on screen.
                        sp.setSpan(list[i].word, beginIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                }
            }
        }
    }

    /**
     * Views are looked up once when the holder is created. message is lateinit and set by
     * bindView, and applyBlur reads it, so applyBlur must not run before the first bind.
     */
    inner class ChatRobotVH(itemView: View) : ChatBaseVH(itemView) {
        val ivGif = getView<ImageView>(R.id.ivLoadingGif)
        val ivCopy = getView<ImageView>(R.id.ivCopy)
        val likeImg = getView<ImageView>(R.id.like_img)
        val ivPlay = getView<ImageView>(R.id.ivPlay)
        val ivHide = getView<ImageView>(R.id.ivHide)
        val msgTextView = getView<TextView>(R.id.tvMsg)
        val shapeBlurView = getView<ShapeBlurView>(R.id.shapeBlurView)
        lateinit var message: ChatMessage

        /**
         * 设置模糊状态
         */
        fun applyBlur() {
            // The icon and the blur overlay both follow message.blurText.
            if (message.blurText) {
                ivHide.setImageResource(R.drawable.mosaic_selected)
                shapeBlurView.visibility = View.VISIBLE
            } else {
                ivHide.setImageResource(R.drawable.mosaic_normal)
                shapeBlurView.visibility = View.GONE
            }
        }

        /**
         * 只更新 PAYLOAD_LIKE 回复是否点赞了
         */
        override fun bindView(message: ChatMessage, payload: Any?) {
            // Only the like icon is redrawn, from message.like; the listener is not called here.
            when (payload) {
                PAYLOAD_LIKE -> {
                    if (message.like) {
                        likeImg.setImageResource(R.drawable.like_selected)
                    } else {
                        likeImg.setImageResource(R.drawable.like_normal_black)
                    }
                }
            }
        }

        /**
         * 给item绑定数据
         */
        @RequiresApi(Build.VERSION_CODES.KITKAT)
        @SuppressLint("ClickableViewAccessibility")
        fun bindView(message: ChatMessage) {
            this.message = message
            FrameAnimationHelper.setVoiceAnimBlueRight(ivPlay)
            ivPlay.setOnClickListener {
                playAudio(message.msgAudioUrl, ivPlay)
            }
            // The flag is toggled on the message itself, so the blur state is kept when the row is
            // rebound.
            ivHide.setOnClickListener {
                message.blurText = !message.blurText
                applyBlur()
            }

            ivCopy.setOnClickListener {
                copyClipboard(getContext(), message.msgText)
            }

            likeImg.apply {
                setOnClickListener { _ ->
                    chatListener?.onLike(message)
                }
            }

            getView<ImageView>(R.id.ivTranslate).apply {
                setOnClickListener { _ ->
                    when {
                        message.showTranslateContent -> {
                            message.showTranslateContent = false
                            getView<View>(R.id.tvTranslateMsg).isVisible = false
                            getView<ImageView>(R.id.ivTranslate).setImageResource(R.drawable.translate_normal)
                        }

                        message.hasTranslateContent() -> {
                            message.showTranslateContent = true
                            getView<View>(R.id.tvTranslateMsg).isVisible = true
                            getView<ImageView>(R.id.ivTranslate).setImageResource(R.drawable.translate_selected)
                        }

                        else -> {
                            ivGif.visibility = View.VISIBLE
                            GlideUtils.setLoadingGif(ivGif)
                            chatListener?.onTranslate(message) { success, translateResult ->
                                if (success) {
                                    setText(R.id.tvTranslateMsg, translateResult)
                                    message.apply {
                                        showTranslateContent = true
                                        this.translateContent = translateResult
                                    }
                                    getView<View>(R.id.tvTranslateMsg).isVisible = true
                                    getView<ImageView>(R.id.ivTranslate).setImageResource(R.drawable.translate_selected)
                                }
                                ivGif.visibility = View.GONE
                                GlideUtils.clearLoadGif(ivGif)
                            }
                        }
                    }
                }
            }

            // Translation visibility and text are restored from the message on each bind; a null
            // translation shows as an empty string.
            getView<View>(R.id.tvTranslateMsg).isVisible = message.showTranslateContent

            shapeBlurView.isVisible = message.blurText

            setText(R.id.tvTranslateMsg, message.translateContent ?: "")

            // The builder is made on every bind but is only built when split mode is on. The same
            // builder is reused by the root click handler below.
            val splitHelper = SplitTextViewHelper.SplitTextViewHelperBuilder(msgTextView)
                .setSelectColor(getContext().resources.getColor(R.color.c_d4d4d4))
                .setSelectedDirection("back")
                .setText(message.msgText)
                .setWordClick { word, _, _, _, _, _, _ ->
                    chatListener?.onClickWord(word)
                }

            // Split mode builds the clickable word split and sets a light background. Otherwise
            // the split is cleared and the background made transparent.
            if (message.splitWord) {
                splitHelper.build()
                msgTextView.setBackgroundColor(mContext.resources.getColor(R.color.color_33FFFFFF))
            } else {
                splitHelper.clear()
                msgTextView.setBackgroundColor(mContext.resources.getColor(R.color.transparent))
            }


            // Tapping the row toggles split mode on the message. The tap is ignored while the text
            // is blurred.
            getView<ConstraintLayout>(R.id.clRoot).setOnClickListener {
                if (message.blurText) return@setOnClickListener
                message.splitWord = !message.splitWord
                if (message.splitWord) {
                    splitHelper.build()
                    msgTextView.setBackgroundColor(mContext.resources.getColor(R.color.color_33FFFFFF))
                } else {
                    splitHelper.clear()
                    msgTextView.setBackgroundColor(mContext.resources.getColor(R.color.transparent))
                }
            }

            // Auto play happens only on a message's first bind. The flag is cleared first, so
            // later binds never replay it. performClick runs the ivPlay listener set above, so
            // this must come after that listener is set.
            if (message.isNewInsert) {
                message.isNewInsert = false
                if (CacheManager.isAutoPlay) {
                    ivPlay.performClick()
                }
            }

            // Runs last so the hide icon and the overlay match blurText after the rest of the
            // bind.
            applyBlur()
        }
    }


    /**
     * Used by both user and robot rows. The speaker icon is animated only if its drawable is an
     * AnimationDrawable; a null or other drawable is left alone. On start, the animation loops,
     * and stop then start restarts it from the first frame. On stop or pause, it is set to
     * one-shot and started once more, so it runs through once and halts.
     */
    private fun playAudio(url: String, iv: ImageView) {
        Log.d(TAG, "playAudio: ${url} ${iv.drawable}")
        AudioPlayManager.playAudio(
            url,
            object : AudioPlayManager.PlayListener {

                override fun onPlayStart() {
                    iv.drawable?.let {
                        if (it is AnimationDrawable) {
                            it.apply {
                                isOneShot = false
                                stop()
                                start()
                            }
                        }
                    }
                }

                override fun onPlayStop() {
                    iv.drawable?.let {
                        if (it is AnimationDrawable) {
                            it.apply {
                                isOneShot = true
                                start()
                            }
                        }
                    }
                }

                override fun onPlayPause() {
                    onPlayStop()
                }
            }
        )
    }
}
