package com.solravan.ai.data.bean

/**
 * topics defaults to Travel and Education; as an Array, equals compares it by reference.
 */
data class ChatAssistantReq(
    var sceneTopicId: Int,
    var voiceRoleId: Int,
    var scene: String,
    var chatType: Int,
    var messages: ArrayList<HistoryMsg>,
    val speed: String,
    val topics: Array<String> = arrayOf("Travel", "Education"),
    val style: String,
)
