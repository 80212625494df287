/*
 * Singleton layer over ChatMessageDao that fills in the cached learn language for both reads and
 * passes every other call straight through.
 */
package com.solravan.ai.data.db

import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.ChatMsgIdInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalChatRepository @Inject constructor(private val chatMessageDao: ChatMessageDao) {

    /**
     * A missing cached language falls back to "English", so reads still return rows stored under
     * that name.
     */
    suspend fun getChatMessages(uid: String, roleId: String, topicId: Int): List<ChatMessage> {
        val learnLanguage = CacheManager.learnLanguage?.name ?: "English"
        return chatMessageDao.getChatMessages(uid, roleId, topicId, learnLanguage)
    }

    /**
     * Uses the same language fallback as getChatMessages, so both reads look at the same rows.
     */
    suspend fun getLastChatMsgIdInfo(topicId: Int): ChatMsgIdInfo? {
        val learnLanguage = CacheManager.learnLanguage?.name ?: "English"
        return chatMessageDao.getLastChatMsgIdInfo(topicId, learnLanguage)
    }

    /**
     * Returns the new row's msgId, which the later update, delete and range-delete calls expect.
     */
    suspend fun insertChatMessage(chatMessage: ChatMessage) = chatMessageDao.insertChatMessage(chatMessage)

    suspend fun deleteChatMessage(msgId: Long) = chatMessageDao.deleteChatMessage(msgId)

    /**
     * Both bounds are included in the delete, as in the DAO query.
     */
    suspend fun deleteChatMessages(msgId: Long, msgIdTo: Long) = chatMessageDao.deleteChatMessages(msgId, msgIdTo)

    suspend fun updateChatMessage(msgId: Long, messageId: Int) {
        chatMessageDao.updateChatMessage(msgId, messageId)
    }

    /**
     * No language is passed, so rows for every learn language under this uid, role and topic are
     * removed.
     */
    suspend fun clearChatLogByTopicId(uid: String, roleId: String, topicId: Int) {
        chatMessageDao.clearChatLogByTopicId(uid, roleId, topicId)
    }

    suspend fun updateGrammarCheckRet(value: Int, msgId: Long) {
        chatMessageDao.updateGrammarCheckRet(value, msgId)
    }

    suspend fun updateVoiceRecognizeRet(value: String, msgId: Long) {
        chatMessageDao.updateVoiceRecognizeRet(value, msgId)
    }
}
