package com.solravan.ai.data.bean

import androidx.room.ColumnInfo

/**
 * The server ids of a topic's newest chat message, which the next message continues from.
 */
data class ChatMsgIdInfo(
    @ColumnInfo(name = "message_id")
    val messageId: Int,
    val sequence: Int
)
