/*
 * Forwards chat-feature requests from callers to the injected ApiService as suspend calls, so it
 * must be used from a coroutine. Apart from audioToText, each method passes its argument unchanged
 * to the ApiService method of the same name and returns that BaseResponse as is. audioToText
 * instead turns a local file path into a multipart form before sending it. The class keeps no
 * state of its own besides apiService, and its methods need no call order.
 */
package com.solravan.ai.feature.chat

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.AudioToTextRes
import com.solravan.ai.data.bean.ChatAssistantReq
import com.solravan.ai.data.bean.ChatByContextReq
import com.solravan.ai.data.bean.ChatResp
import com.solravan.ai.data.bean.CheckGrammarReq
import com.solravan.ai.data.bean.CheckGrammarRes
import com.solravan.ai.data.bean.MessageReq
import com.solravan.ai.data.bean.MessageResp
import com.solravan.ai.data.bean.PromptReq
import com.solravan.ai.data.bean.TextToAudioReq
import com.solravan.ai.data.bean.TextToAudioRes
import com.solravan.ai.data.bean.TranslateTextReq

import java.io.File

import javax.inject.Inject

import okhttp3.MultipartBody

/**
 * One ApiService instance is injected and shared by every method. Any error thrown by a call
 * reaches the caller, because nothing here catches it.
 */
class ChatRepository @Inject constructor(
    private val apiService: ApiService
) : BaseRepository() {

    /**
     * 获取答案
     * */
    suspend fun prompt(promptReq: PromptReq): BaseResponse<MessageResp> =
        apiService.prompt(promptReq)

    /**
     * 语音转文字
     * */
    suspend fun audioToText(filePath: String): BaseResponse<AudioToTextRes> {
        // The FORM type sends the body as multipart/form-data, so the server gets "type" and
        // "file" as separate named fields.
        val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        //type:1 ios音频  2：安卓音频
        builder.addFormDataPart("type", "2")
        // Constructing File only wraps the path and does not check that the file exists. Only the
        // file's name goes into the part, so "/data/rec/a.m4a" is sent as "a.m4a".
        val file = File(filePath)
        builder.addFormDataPart(
            "file",
            file.name,
            createFileRequestBody(
                file
            )
        )
        // build() puts the parts in the order they were added, "type" first and then "file".
        return apiService.audioToText(
            builder.build()
        )
    }

    /**
     * 获取答案
     * */
    suspend fun chatByContext(chatByContextReq: ChatByContextReq): BaseResponse<ChatResp> =
        apiService.chatByContext(chatByContextReq)

    /**
     * 删除会话消息
     * */
    suspend fun deleteMessage(messageReq: MessageReq): BaseResponse<Int> =
        apiService.deleteMessage(messageReq)

    /**
     * 翻译
     * */
    suspend fun translateText(translateTextReq: TranslateTextReq): BaseResponse<String> =
        apiService.translateText(translateTextReq)

    /**
     * 语法
     * */
    suspend fun checkGrammar(req: CheckGrammarReq): BaseResponse<CheckGrammarRes> =
        apiService.checkGrammar(req)


    /**
     * 简单语法检查
     * */
    suspend fun simpleCheckGrammar(req: CheckGrammarReq): BaseResponse<CheckGrammarRes> =
        apiService.simpleCheckGrammar(req)

    /**
     * 获取答案
     * */
    suspend fun chatAssistant(req: ChatAssistantReq): BaseResponse<Array<String>> =
        apiService.chatAssistant(req)

    /**
     * 文字转语音
     * */
    suspend fun textToAudio(req: TextToAudioReq): BaseResponse<TextToAudioRes> =
        apiService.textToAudio(req)


    /**
     * 换一个话题
     * */
    suspend fun changeTopic(req: ChatAssistantReq): BaseResponse<MessageResp> =
        apiService.changeTopic(req)

    /**
     * 搜索emoji
     * */
    suspend fun searchEmoji(keywords: String): BaseResponse<String> =
        apiService.searchEmoji(keywords)

    /**
     * 获取音标
     * */
    suspend fun getPhoneticSymbol(word: String): BaseResponse<String> =
        apiService.getPhoneticSymbol(word)

    /**
     * 了解单词
     * */
    suspend fun learnAboutWord(word: String): BaseResponse<String> =
        apiService.learnAboutWord(word)


}
