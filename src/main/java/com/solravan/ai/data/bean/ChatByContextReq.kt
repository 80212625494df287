package com.solravan.ai.data.bean

/**
 * audioUrl may be null; previousMessageId and previousSequence default to 0 when omitted.
 */
data class ChatByContextReq(
    var sceneTopicId: Int,
    var voiceRoleId: Int,
    var chatType: Int,
    var audioUrl:String?,
    var messages: ArrayList<HistoryMsg>,
    val speed: String,
    val topics: Array<String> = arrayOf("Travel", "Education"),
    val previousMessageId: Int = 0,
    val previousSequence: Int = 0,
    val style: String,
)
