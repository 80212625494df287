/*
 * Holds two integer flag values, 1 and 2, as compile-time constants.
 */
package com.solravan.ai.feature.chat

class ChatConst {

    companion object {
        const val NEED_GRAMMAR_CHECK = 1
        const val NEED_VOICE_EVALUATE = 2
    }
}
