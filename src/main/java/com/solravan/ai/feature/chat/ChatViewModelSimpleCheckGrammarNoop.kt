/*
 * Shared completion callback for simple grammar checks; invoking it does nothing.
 */
package com.solravan.ai.feature.chat

internal object ChatViewModelSimpleCheckGrammarNoop : () -> Unit {
    override fun invoke() = Unit
}

internal val simpleCheckGrammarComplete = ChatViewModelSimpleCheckGrammarNoop
