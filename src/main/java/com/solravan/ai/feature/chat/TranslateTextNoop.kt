/*
 * Completion callback for text translation that does nothing when invoked.
 */
package com.solravan.ai.feature.chat

public object TranslateTextNoop : () -> Unit {
    override fun invoke() {}
}

internal val translateTextComplete = TranslateTextNoop
