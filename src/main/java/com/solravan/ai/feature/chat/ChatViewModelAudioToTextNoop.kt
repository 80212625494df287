/*
 * Shared completion callback that does nothing when it is invoked.
 */
package com.solravan.ai.feature.chat

internal object ChatViewModelAudioToTextNoop : () -> Unit {
    override fun invoke() = Unit
}

internal val audioToTextComplete = ChatViewModelAudioToTextNoop
