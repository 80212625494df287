/*
 * Adapts a success-and-message callback into a response handler that always reports failure;
 * searchEmojiError is its constructor reference.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse

internal class ChatViewModelSearchEmojiResult(
    private val searchEmojiResult: (success: Boolean, msg: String) -> Unit,
) : (BaseResponse<String>) -> Unit {
    override fun invoke(it: BaseResponse<String>) {
        searchEmojiResult(/* success = */ false, /* msg = */ "")
    }
}

internal val searchEmojiError = ::ChatViewModelSearchEmojiResult
