package com.solravan.ai.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.solravan.ai.data.bean.ChatMsgIdInfo

@Dao
interface ChatMessageDao {

    /**
     * Rows come back newest first, in descending id order.
     */
    @Query("SELECT * FROM message WHERE uid=:uid and roleId=:roleId and topicId=:topicId and language=:learnLanguage ORDER BY id DESC")
    suspend fun getChatMessages(uid: String, roleId: String, topicId: Int, learnLanguage: String): List<ChatMessage>

    /**
     * Takes the single newest row with from_uid_type 3 for this topic and language; uid and roleId
     * are not filtered.
     */
    @Query("SELECT id,messageId,hadRead FROM message WHERE topicId=:topicId and language=:learnLanguage and from_uid_type=3 ORDER BY id DESC limit 1")
    suspend fun getLastChatMsgIdInfo(topicId: Int, learnLanguage: String): ChatMsgIdInfo

    /**
     * Returns the row id the database generated.
     */
    @Insert
    suspend fun insertChatMessage(chatMessage: ChatMessage): Long

    @Query("DELETE FROM message WHERE id=:msgId")
    fun deleteChatMessage(msgId: Long): Int

    /**
     * Both bounds are inclusive, and every row in the id range is removed whatever its uid, role
     * or topic.
     */
    @Query("DELETE FROM message WHERE id BETWEEN :startId AND :endId")
    fun deleteChatMessages(startId: Long, endId: Long): Int

    @Query("UPDATE message SET messageId=:messageId WHERE id=:msgId")
    suspend fun updateChatMessage(msgId: Long, messageId: Int)

    /**
     * 清除某个聊天场景下的所有聊天记录
     */
    @Query("DELETE FROM message WHERE uid=:uid and roleId=:roleId and topicId=:topicId")
    suspend fun clearChatLogByTopicId(uid: String, roleId: String, topicId: Int)

    @Query("UPDATE message SET grammarCheckRet=:value WHERE id=:msgId")
    suspend fun updateGrammarCheckRet(value: Int, msgId: Long)

    @Query("UPDATE message SET recognizeRet=:value WHERE id=:msgId")
    suspend fun updateVoiceRecognizeRet(value: String, msgId: Long)
}
