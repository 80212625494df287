/*
 * Suspending block that sends text and a target language to the repository for translation and
 * reports a success flag plus the returned text.
 */
package com.solravan.ai.feature.chat

import com.solravan.ai.data.bean.TranslateTextReq
import kotlinx.coroutines.CoroutineScope

public class TranslateTextRequest(
    private val viewModel: ChatViewModel,
    private val text: String,
    private val targetLang: String,
    private val translateResult: (Boolean, String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        val res = repository.translateText(TranslateTextReq(text, targetLang))
        if (res.isSuccess()) {
            // Null data becomes an empty string on both paths, so the callback never receives
            // null.
            translateResult(true, res.data ?: "")
        } else {
            translateResult(false, res.data ?: "")
        }
    }
}

internal val translateTextBlock = ::TranslateTextRequest
