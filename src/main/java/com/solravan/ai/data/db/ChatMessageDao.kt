/*
 * Room access to the chat_message table: reads one conversation newest-first, scoped by uid,
 * roleId, topicId and learn_language; inserts rows; updates single columns by the local msgId key;
 * and deletes by one id, by an id range or by a whole topic.
 */
package com.solravan.ai.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.solravan.ai.data.bean.ChatMsgIdInfo

@Dao
interface ChatMessageDao {

    /**
     * Rows come back newest-first by msgId, so index 0 is the latest message and an empty list
     * means no history.
     */
    @Query("SELECT * FROM chat_message WHERE uid=:uid and roleId=:roleId and topicId=:topicId and learn_language=:learnLanguage ORDER BY msgId DESC")
    suspend fun getChatMessages(uid: String, roleId: String, topicId: Int, learnLanguage: String): List<ChatMessage>

    /**
     * Takes the single newest row for this topic and language; uid and roleId are not filtered.
     * null when the topic has no row yet.
     */
    @Query("SELECT message_id,sequence FROM chat_message WHERE topicId=:topicId and learn_language=:learnLanguage ORDER BY msgId DESC limit 1")
    suspend fun getLastChatMsgIdInfo(topicId: Int, learnLanguage: String): ChatMsgIdInfo?

    @Insert
    suspend fun insertChatMessage(chatMessage: ChatMessage): Long

    /**
     * Returns how many rows were removed, 0 when msgId matches nothing.
     */
    @Query("DELETE FROM chat_message WHERE msgId=:msgId")
    fun deleteChatMessage(msgId: Long): Int

    /**
     * BETWEEN includes both ends, so 5 and 8 remove ids 5, 6, 7 and 8; if startId is greater than
     * endId, nothing matches.
     */
    @Query("DELETE FROM chat_message WHERE msgId BETWEEN :startId AND :endId")
    fun deleteChatMessages(startId: Long, endId: Long): Int

    @Query("UPDATE chat_message SET message_id=:messageId WHERE msgId=:msgId")
    suspend fun updateChatMessage(msgId: Long, messageId: Int)

    /**
     * 清除某个聊天场景下的所有聊天记录
     */
    @Query("DELETE FROM chat_message WHERE uid=:uid and roleId=:roleId and topicId=:topicId")
    suspend fun clearChatLogByTopicId(uid: String, roleId: String, topicId: Int)

    /**
     * Like the other updates, this changes at most the one row whose msgId matches.
     */
    @Query("UPDATE chat_message SET grammar_check_ret=:value WHERE msgId=:msgId")
    suspend fun updateGrammarCheckRet(value: Int, msgId: Long)

    @Query("UPDATE chat_message SET voice_recognize_ret=:value WHERE msgId=:msgId")
    suspend fun updateVoiceRecognizeRet(value: String, msgId: Long)
}
