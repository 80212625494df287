/*
 * Wraps insertUserChatMessage in a suspend block that saves the given user message when a
 * coroutine scope runs it.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.CoroutineScope

internal suspend fun ChatViewModel.audioToTextInsertUser(newUserMsg: ChatMessage) =
    insertUserChatMessage(newUserMsg)

internal fun audioToTextSaveBlock(viewModel: ChatViewModel, newUserMsg: ChatMessage): suspend CoroutineScope.() -> Unit =
    { viewModel.audioToTextInsertUser(newUserMsg) }
