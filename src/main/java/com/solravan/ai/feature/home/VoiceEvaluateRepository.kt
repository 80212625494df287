package com.solravan.ai.feature.home

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.VoiceRecognizeRet
import com.solravan.ai.data.bean.WordEvaluateReq
import java.io.File
import javax.inject.Inject
import okhttp3.MultipartBody

/**
 * Speech assessment: scores a recording, or an uploaded audio url, against the text it should say.
 */
class VoiceEvaluateRepository @Inject constructor(private val apiService: ApiService) : BaseRepository() {

    /**
     * Sends the local recording as multipart form data, like audioToText: "type" (2 for Android),
     * "content" and the "file" part.
     */
    suspend fun voiceRecognize(filePath: String, content: String, type: String): BaseResponse<VoiceRecognizeRet> {
        val file = File(filePath)
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("type", type)
            .addFormDataPart("content", content)
            .addFormDataPart("file", file.name, createFileRequestBody(file))
            .build()
        return apiService.voiceRecognize(body)
    }

    suspend fun voiceRecognizeByUrl(req: WordEvaluateReq): BaseResponse<VoiceRecognizeRet> =
        apiService.voiceRecognizeByUrl(req)
}
