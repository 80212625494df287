/*
 * Pairs the user's message with the reply read from the AIMessage key.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

data class ChatResp(
    val userMessage: MessageResp,
    @SerializedName("AIMessage")
    val aiMessage: MessageResp
)
