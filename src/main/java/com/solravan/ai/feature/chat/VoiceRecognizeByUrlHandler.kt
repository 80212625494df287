/*
 * Defines a singleton callback taking a string BaseResponse, also reachable through an internal
 * alias.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.net.BaseResponse

object VoiceRecognizeByUrlHandler: (BaseResponse<String>) -> Unit {
    override fun invoke(it: BaseResponse<String>) {

    }
}

internal val voiceRecognizeByUrlError = VoiceRecognizeByUrlHandler
