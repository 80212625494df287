/*
 * Runs the requested grammar and voice checks for one chat message, stores each outcome on the
 * message and in the local database, and publishes one combined result through
 * checkGrammar2Internal. neededChecks is a bit mask, and each set bit starts its request with
 * async on the given scope, so both network calls can run at the same time. Voice is awaited and
 * saved first, then grammar, and the combined type is derived only after both are done.
 */
package com.solravan.ai.feature.chat

import android.util.Log
import com.google.gson.Gson
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.CheckGrammarRes
import com.solravan.ai.data.bean.GrammarCheckRet
import com.solravan.ai.data.bean.VoiceRecognizeRet
import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class SimpleCheckGrammar2Work(
    private val message: ChatMessage,
    private val neededChecks: Int,
    private val viewModel: ChatViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d(
            "BaseViewModel",
            "simpleCheckGrammar2: ${message.msgText} ${message.msgAudioUrl} $neededChecks"
        )
        // bit 1: grammar check, bit 2: voice recognition
        val asyncResultGrammar = if ((neededChecks and ChatConst.NEED_GRAMMAR_CHECK) > 0) {
            scope.async(block = SimpleCheckGrammar2GrammarRequest(viewModel, message))
        } else null

        val asyncResultVoice = if ((neededChecks and ChatConst.NEED_VOICE_EVALUATE) > 0) {
            scope.async(block = SimpleCheckGrammar2VoiceRequest(viewModel, message))
        } else null

        // A check that is not requested counts as passed.
        var voiceRet: Result2<VoiceRecognizeRet> = Result2(if (asyncResultVoice == null) ResultType.OK else ResultType.Init, null)
        asyncResultVoice?.let {
            voiceRet = it.await()
            // The recognition payload is saved whatever the result type, so a failed request still
            // writes to the database.
            message.voiceRecognizeRet = voiceRet.t
            // 保存到数据库
            val ret = Gson().toJson(voiceRet.t)
            viewModel.localChatRepository.updateVoiceRecognizeRet(ret, message.msgId)
        }

        var grammarRet: Result2<CheckGrammarRes> = Result2(if (asyncResultGrammar == null) ResultType.OK else ResultType.Init, null)
        asyncResultGrammar?.let {
            grammarRet = it.await()
            val grammarRetCode = when (grammarRet.type) {
                ResultType.OK -> {
                    // isCorrect must be exactly true, so a null payload or a null isCorrect maps
                    // to FAIL.
                    if (grammarRet.t?.isCorrect == true) {
                        GrammarCheckRet.OK
                    } else {
                        GrammarCheckRet.FAIL
                    }
                }
                else -> {
                    // Any type other than OK, such as Exception from a failed call, is recorded as
                    // a network error whatever its cause.
                    GrammarCheckRet.ERR_NETWORK
                }
            }
            message.grammarCheckRet = grammarRetCode
            // 保存到数据库
            viewModel.localChatRepository.updateGrammarCheckRet(message.grammarCheckRet.value, message.msgId)
        }

        // Grammar failure wins over voice failure. An unrequested check counts as OK, so neededChecks
        // 1 with grammar OK reports OK.
        val msgCheckRet: ResultType = if (grammarRet.type == ResultType.OK && voiceRet.type == ResultType.OK) {
            ResultType.OK
        } else if (grammarRet.type != ResultType.OK) {
            grammarRet.type
        } else {
            // Reached only when grammar is OK and voice is not, so the voice type is reported.
            voiceRet.type
        }
        // Observers get the same message object, already updated with both results.
        viewModel.checkGrammar2Internal.value = Result2(msgCheckRet, message)
    }
}
