/*
 * Shared error handler for word-lookup responses; it ignores the string response and does nothing.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse

internal object ChatViewModelLearnAboutWordResult : (BaseResponse<String>) -> Unit {
    override fun invoke(it: BaseResponse<String>) = Unit
}

internal val learnAboutWordError = ChatViewModelLearnAboutWordResult
