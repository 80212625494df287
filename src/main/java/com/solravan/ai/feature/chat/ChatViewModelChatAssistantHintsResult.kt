/*
 * Shared error handler for assistant-hint responses; it discards the string-array response and
 * does nothing.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse

internal object ChatViewModelChatAssistantHintsResult : (BaseResponse<Array<String>>) -> Unit {
    override fun invoke(it: BaseResponse<Array<String>>) = Unit
}

internal val chatAssistantHintsError = ChatViewModelChatAssistantHintsResult
