package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.RobotChatResponse

/**
 * Drops every change-topic response; success and failure are handled alike.
 */
internal object ChatViewModelChangeTopicResult : (BaseResponse<RobotChatResponse>) -> Unit {
    override fun invoke(it: BaseResponse<RobotChatResponse>) = Unit
}
