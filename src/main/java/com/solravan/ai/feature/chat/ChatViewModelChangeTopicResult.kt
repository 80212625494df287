/*
 * Shared error handler for topic-change responses that ignores the response it receives and
 * returns Unit.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.MessageResp

internal object ChatViewModelChangeTopicResult : (BaseResponse<MessageResp>) -> Unit {
    override fun invoke(it: BaseResponse<MessageResp>) = Unit
}

internal val changeTopicError = ChatViewModelChangeTopicResult
