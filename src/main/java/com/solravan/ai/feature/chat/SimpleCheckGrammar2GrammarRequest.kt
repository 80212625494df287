/*
 * Suspending block, started with async by SimpleCheckGrammar2Work, that sends the message text to
 * the view model's repository for a grammar check.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.Result2
import com.solravan.ai.data.bean.CheckGrammarReq
import com.solravan.ai.data.bean.CheckGrammarRes
import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.CoroutineScope

internal class SimpleCheckGrammar2GrammarRequest(
    private val viewModel: ChatViewModel,
    private val message: ChatMessage
) : suspend (CoroutineScope) -> Result2<CheckGrammarRes> {
    override suspend fun invoke(scope: CoroutineScope): Result2<CheckGrammarRes> {
        val repository = viewModel.repository
        val res = repository.simpleCheckGrammar(CheckGrammarReq(message.msgText))
        // The raw response is converted to a Result2; the work treats only type OK as a completed
        // check.
        return Result2.baseResponse2Result2(res)
    }
}
