/*
 * Suspending block, started with async by SimpleCheckGrammar2Work when the voice bit is set, that
 * asks the voice evaluation repository to recognize the message's audio URL against its text and
 * wraps the response as a Result2.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.Result2
import com.solravan.ai.data.bean.VoiceRecognizeRet
import com.solravan.ai.data.bean.WordEvaluateReq
import com.solravan.ai.data.db.ChatMessage
import kotlinx.coroutines.CoroutineScope

internal class SimpleCheckGrammar2VoiceRequest(
    private val viewModel: ChatViewModel,
    private val message: ChatMessage
) : suspend (CoroutineScope) -> Result2<VoiceRecognizeRet> {
    override suspend fun invoke(scope: CoroutineScope): Result2<VoiceRecognizeRet> {
        val repository = viewModel.voiceEvaluateRepository
        val res = repository.voiceRecognizeByUrl(WordEvaluateReq(message.msgAudioUrl, message.msgText))
        return Result2.baseResponse2Result2(res)
    }
}
