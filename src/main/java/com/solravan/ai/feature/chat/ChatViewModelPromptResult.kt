package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.RobotChatResponse

/**
 * Drops the prompt response; success and failure lead to no action.
 */
internal object ChatViewModelPromptResult : (BaseResponse<RobotChatResponse>) -> Unit {
    override fun invoke(it: BaseResponse<RobotChatResponse>) = Unit
}
