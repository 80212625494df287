/*
 * Checks a chat message's text for grammar, grades the outcome and publishes the graded message:
 * the wrapped repository response becomes a GrammarCheckRet on the message, which is then posted
 * to checkGrammarInternal with the response's own result type.
 */
package com.solravan.ai.feature.chat

import android.util.Log
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.CheckGrammarReq
import com.solravan.ai.data.bean.GrammarCheckRet
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.feature.chat.simpleCheckGrammar as simpleCheckGrammarRequest
import kotlinx.coroutines.CoroutineScope

internal suspend fun ChatViewModel.simpleCheckGrammar(message: ChatMessage) {
    Log.d("BaseViewModel", "simpleCheckGrammar: ${message.msgText} ${message.msgAudioUrl}")
    val result2 = Result2.baseResponse2Result2(
        repository.simpleCheckGrammar(CheckGrammarReq(message.msgText))
    )
    // An OK type with null data or isCorrect false gives FAIL, so the published type can be OK
    // while the grade is FAIL; any other type gives ERR_NETWORK.
    val grammarCheckRet: GrammarCheckRet = when (result2.type) {
        ResultType.OK -> {
            val checkGrammarRes = result2.t
            if (checkGrammarRes != null && checkGrammarRes.isCorrect) {
                GrammarCheckRet.OK
            } else {
                GrammarCheckRet.FAIL
            }
        }

        else -> {
            GrammarCheckRet.ERR_NETWORK
        }
    }
    // Set before publishing so observers read the grade on the message.
    message.grammarCheckRet = grammarCheckRet
    checkGrammarInternal.value = Result2(result2.type, message)
}

// The member simpleCheckGrammar(message) shadows the extension above, so the block calls it by its imported alias.
internal fun simpleCheckGrammarBlock(message: ChatMessage, viewModel: ChatViewModel): suspend CoroutineScope.() -> Unit =
    { viewModel.simpleCheckGrammarRequest(message) }
