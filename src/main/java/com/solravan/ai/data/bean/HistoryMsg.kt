package com.solravan.ai.data.bean

/**
 * One earlier message sent back to the server as chat context; role is "user" or "assistant".
 */
data class HistoryMsg(
    val role: String,
    val content: String
)
