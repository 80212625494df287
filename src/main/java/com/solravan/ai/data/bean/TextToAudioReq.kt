package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

/**
 * speed and style are those of the selected tutor; roles_id is sent as voiceRoleId, as in the
 * other requests.
 */
data class TextToAudioReq(
    val text: String,
    val speed: String,
    val style: String,
    @SerializedName("voiceRoleId")
    val roles_id: Int
)
