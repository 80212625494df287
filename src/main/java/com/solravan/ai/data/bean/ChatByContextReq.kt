package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

/**
 * audioUrl may be null; previousMessageId and previousSequence default to 0 when omitted.
 */
data class ChatByContextReq(
    @SerializedName("sceneTopicId") var topic_id: Int,
    @SerializedName("voiceRoleId") var roles_id: Int,
    @SerializedName("chatType") var type: Int,
    @SerializedName("audioUrl") var language: String?,
    @SerializedName("messages") var history: ArrayList<HistoryMsg>,
    val speed: String,
    val topics: Array<String> = arrayOf("Travel", "Education"),
    @SerializedName("previousMessageId") val message_id: Int = 0,
    @SerializedName("previousSequence") val sequence: Int = 0,
    val style: String,
)
