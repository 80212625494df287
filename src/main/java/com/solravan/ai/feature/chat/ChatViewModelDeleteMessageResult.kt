/*
 * Shared error handler for message deletion that ignores the string response it gets.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse

internal object ChatViewModelDeleteMessageResult : (BaseResponse<String>) -> Unit {
    override fun invoke(it: BaseResponse<String>) = Unit
}

internal val deleteMessageError = ChatViewModelDeleteMessageResult
