/*
 * Shared completion callback for context-based chat; invoking it does nothing.
 */
package com.solravan.ai.feature.chat

internal object ChatViewModelChatByContextNoop : () -> Unit {
    override fun invoke() = Unit
}

internal val chatByContextComplete = ChatViewModelChatByContextNoop
