/*
 * Builds a suspend block that, when launched, passes the given robot message to
 * insertFirstAIChatMessage through the view model.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.CoroutineScope

internal fun ChatViewModel.changeTopicInsertRobot(newRobotMsg: ChatMessage) {
    insertFirstAIChatMessage(newRobotMsg)
}

internal fun changeTopicSaveBlock(viewModel: ChatViewModel, newRobotMsg: ChatMessage): suspend CoroutineScope.() -> Unit =
    { viewModel.changeTopicInsertRobot(newRobotMsg) }
