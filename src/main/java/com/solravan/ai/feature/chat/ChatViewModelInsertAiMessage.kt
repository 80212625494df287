/*
 * Records an AI reply: it passes both user-message ids to updateChatMessage, then inserts the
 * reply and stores the returned id in its msgId.
 */
package com.solravan.ai.feature.chat

import android.util.Log
import com.solravan.ai.data.db.ChatMessage

internal suspend fun ChatViewModel.insertAiMessage(
    userMsgId: Long,
    userMessageId: Int,
    aiChatMessage: ChatMessage,
) {
    Log.d("BaseViewModel", "insertAIChatMessage: $userMsgId $userMessageId")
    localChatRepository.updateChatMessage(userMsgId, userMessageId)
    aiChatMessage.msgId = localChatRepository.insertChatMessage(aiChatMessage)
}
