/*
 * Completion callback for the grammar check that does nothing when invoked.
 */
package com.solravan.ai.feature.chat

internal object SimpleCheckGrammar2Noop : () -> Unit {
    override fun invoke() {}
}

internal val simpleCheckGrammar2Complete = SimpleCheckGrammar2Noop
