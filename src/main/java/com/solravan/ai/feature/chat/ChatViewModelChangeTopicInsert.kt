package com.solravan.ai.feature.chat

import com.solravan.ai.data.db.ChatMessage

/**
 * Stores the topic-change reply through the first-AI-message insert path.
 */
internal fun ChatViewModel.changeTopicInsertRobot(newRobotMsg: ChatMessage) {
    insertFirstAIChatMessage(newRobotMsg)
}
