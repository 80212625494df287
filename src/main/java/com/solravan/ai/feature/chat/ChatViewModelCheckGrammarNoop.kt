/*
 * Shared completion callback for grammar checks; invoking it has no effect.
 */
package com.solravan.ai.feature.chat

internal object ChatViewModelCheckGrammarNoop : () -> Unit {
    override fun invoke() = Unit
}

internal val checkGrammarComplete = ChatViewModelCheckGrammarNoop
