/*
 * Shared error handler for message revocation that ignores the string response it receives.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse

internal object ChatViewModelRevokeMessageResult : (BaseResponse<String>) -> Unit {
    override fun invoke(it: BaseResponse<String>) = Unit
}

internal val revokeMessageError = ChatViewModelRevokeMessageResult
