/*
 * Gson request body for a prompt; Kotlin names differ from the JSON keys voiceRoleId, sceneTopicId
 * and chatType.
 */
package com.solravan.ai.data.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Callers that omit topics send the default two-entry array.
 */
@Keep
data class PromptReq(@SerializedName("voiceRoleId") val roles_id: Int, @SerializedName("sceneTopicId") val topic_id: Int,
                     @SerializedName("chatType") val type: Int, val speed: String,
                     val topics: Array<String> = arrayOf("Travel", "Education"),
                     val style: String)
