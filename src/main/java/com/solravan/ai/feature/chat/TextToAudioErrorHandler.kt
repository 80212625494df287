/*
 * Error callback for text-to-audio that ignores the failed response and reports false with a new,
 * empty TextToAudioRes.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.TextToAudioRes

internal class TextToAudioErrorHandler(
    private val textToAudioResult: (Boolean, TextToAudioRes) -> Unit
) : (BaseResponse<TextToAudioRes>) -> Unit {
    override fun invoke(_err: BaseResponse<TextToAudioRes>) {
        textToAudioResult(false, TextToAudioRes())
    }
}

internal val textToAudioError = ::TextToAudioErrorHandler
