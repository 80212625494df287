/*
 * Shared error handler for prompt responses that discards the MessageResp response without any
 * side effect.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.MessageResp

internal object ChatViewModelPromptResult : (BaseResponse<MessageResp>) -> Unit {
    override fun invoke(it: BaseResponse<MessageResp>) = Unit
}

internal val promptError = ChatViewModelPromptResult
