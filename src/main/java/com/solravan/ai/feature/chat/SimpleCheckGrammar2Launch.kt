/*
 * Entry block that runs SimpleCheckGrammar2Work inside coroutineScope, so the call suspends until
 * the work and the async requests it starts have all finished or failed.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class SimpleCheckGrammar2Launch(
    private val message: ChatMessage,
    private val neededChecks: Int,
    private val viewModel: ChatViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coroutineScope(SimpleCheckGrammar2Work(message, neededChecks, viewModel))
    }
}

/**
 * Constructor reference taking message, check mask and view model.
 */
internal val simpleCheckGrammar2Block = ::SimpleCheckGrammar2Launch
