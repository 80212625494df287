/*
 * Describes an assistant chat request; Gson writes its snake_case properties under the camelCase
 * keys named in their annotations.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

/**
 * topics defaults to two entries, Travel and Education.
 */
data class ChatAssistantReq(
    @SerializedName("sceneTopicId") var topic_id: Int,
    @SerializedName("voiceRoleId") var roles_id: Int,
    @SerializedName("scene") var assistant_type: String,
    @SerializedName("chatType") var type: Int,
    @SerializedName("messages") var history: ArrayList<HistoryMsg>,
    val speed: String,
    val topics: Array<String> = arrayOf("Travel", "Education"),
    val style: String,
)
