/*
 * Error callback for the combined grammar and voice check: on a failed response it marks the
 * message's grammar result as a network error and publishes an Exception result carrying that
 * message.
 */
package com.solravan.ai.feature.chat

import android.util.Log
import com.common.foundation.net.BaseResponse
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.GrammarCheckRet
import com.solravan.ai.data.db.ChatMessage

internal class SimpleCheckGrammar2ErrorHandler(
    private val message: ChatMessage,
    private val viewModel: ChatViewModel
) : (BaseResponse<String>) -> Unit {
    override fun invoke(error: BaseResponse<String>) {
        Log.d("BaseViewModel", "onerror: heres")
        message.grammarCheckRet = GrammarCheckRet.ERR_NETWORK
        viewModel.checkGrammar2Internal.value = Result2(ResultType.Exception, message)
    }
}

/**
 * Constructor reference, so a caller gets a handler by passing the message and view model.
 */
internal val simpleCheckGrammar2Error = ::SimpleCheckGrammar2ErrorHandler
