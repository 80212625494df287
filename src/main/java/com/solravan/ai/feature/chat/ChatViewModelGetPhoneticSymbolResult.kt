/*
 * Adapts a success-and-message callback into a response handler that reports failure whatever the
 * response holds; getPhoneticSymbolError builds one per callback.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse

internal class ChatViewModelGetPhoneticSymbolResult(
    private val phoneticSymbolResult: (success: Boolean, msg: String) -> Unit,
) : (BaseResponse<String>) -> Unit {
    override fun invoke(it: BaseResponse<String>) {
        phoneticSymbolResult(/* success = */ false, /* msg = */ "")
    }
}

internal val getPhoneticSymbolError = ::ChatViewModelGetPhoneticSymbolResult
