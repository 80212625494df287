/*
 * Room row for one chat message, holding text, audio, sequencing ids, learning language, analysis
 * results and per-message display flags. The helper methods read the numeric msgSender and msgType
 * codes and turn the row into a HistoryMsg for conversation history. Columns added by migrations
 * carry explicit snake_case names that must match the migration SQL.
 */
package com.solravan.ai.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.solravan.ai.data.bean.GrammarCheckRet
import com.solravan.ai.data.bean.HistoryMsg
import com.solravan.ai.data.bean.VoiceRecognizeRet

@Entity(tableName = "chat_message")
data class ChatMessage(
    @PrimaryKey(autoGenerate = true)
    var msgId: Long = 0,
    var msgTimestamp: Long = 0,
    var uid: String = "",
    var roleId: String = "",
    var topicId: Int = 0,
    var msgSender: Int = 0,
    var msgType: Int = 0,
    var msgText: String = "",
    var msgAudioUrl: String = "",
    @ColumnInfo(name = "audio_path")
    var audioPath: String = "",
    @ColumnInfo(name = "previous_message_id")
    var previousMessageId: Int = -1,
    @ColumnInfo(name = "message_id")
    var messageId: Int = -1,
    @ColumnInfo(name = "previous_sequence")
    var previousSequence: Int = -1,
    var sequence: Int = -1,
    @ColumnInfo(name = "learn_language")
    var learnLanguage: String = "English",
    var showTranslateContent: Boolean = false,
    var translateContent: String? = null,
    var blurText: Boolean = false,
    var splitWord: Boolean = false,
    var isNewInsert: Boolean = false,
    var like:Boolean = false,
    var canDeleteMsg:Boolean= false,
    @ColumnInfo(name = "grammar_check_ret")
    var grammarCheckRet: GrammarCheckRet = GrammarCheckRet.NOT_CHECK,
    @ColumnInfo(name = "voice_recognize_ret")
    var voiceRecognizeRet: VoiceRecognizeRet? = null
) {
    // msgType 0: audio message from the user
    fun isAudioTypeForUser() = msgType == 0

    // msgSender 0: user, 1: AI, 2: loading placeholder
    fun isFromUser() = msgSender == 0

    /**
     * Sender code 1 is the AI, as listed above.
     */
    fun isFromAi() = msgSender == 1

    fun isLoading() = msgSender == 2

    /**
     * Every sender other than 0 maps to "assistant", so a loading placeholder with code 2 would
     * also be sent as an assistant turn.
     */
    fun createHistoryMsg() = HistoryMsg(if (msgSender == 0) "user" else "assistant", msgText)

    /**
     * Returns false for both null and empty text; the !! is needed because smart casts do not
     * narrow a mutable var property.
     */
    fun hasTranslateContent() = translateContent != null && translateContent!!.isNotEmpty()
}
