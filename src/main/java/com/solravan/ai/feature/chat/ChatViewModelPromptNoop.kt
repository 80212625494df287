/*
 * Shared completion callback for prompt requests; invoking it does nothing.
 */
package com.solravan.ai.feature.chat

internal object ChatViewModelPromptNoop : () -> Unit {
    override fun invoke() = Unit
}

internal val promptComplete = ChatViewModelPromptNoop
