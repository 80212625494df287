/*
 * Carries chat history and an optional audio URL; Gson serializes them under the annotated keys.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

/**
 * previousMessageId and previousSequence default to 0, and topics to Travel and Education, when
 * omitted.
 */
data class ChatByContextReq(
    @SerializedName("sceneTopicId") var topic_id: Int,
    @SerializedName("voiceRoleId") var roles_id: Int,
    @SerializedName("chatType") var type: Int,
    @SerializedName("audioUrl") var audioUrl: String?,
    @SerializedName("messages") var history: ArrayList<HistoryMsg>,
    val speed: String,
    val topics: Array<String> = arrayOf("Travel", "Education"),
    @SerializedName("previousMessageId") val previousMessageId: Int = 0,
    @SerializedName("previousSequence") val previousSequence: Int = 0,
    val style: String,
)
