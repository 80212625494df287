/*
 * Runs three separate requests, each in a coroutine started by launch: text-to-speech, like toggle
 * and collected-state query. Each method converts its response with Result2.baseResponse2Result2
 * and writes the result to its own StateFlow, which starts as Init with no data. For speech and
 * likes, callers pass a key that comes back in the result, so one flow can serve many list items.
 */
package com.solravan.ai.feature.home.topic

import android.util.Log
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.common.foundation.utils.md5
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.TextToAudioReq
import com.solravan.ai.data.bean.TextToAudioRes
import com.solravan.ai.feature.chat.ChatRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
open class LikeViewModel @Inject constructor(
    val chatRepo: ChatRepository,
    val repository: LikeRepository,
) : BaseViewModel() {

    private val text2AudioInternal =
        MutableStateFlow<Result2<Pair<String, TextToAudioRes?>>>(Result2(ResultType.Init, null))
    val text2Audio: StateFlow<Result2<Pair<String, TextToAudioRes?>>> = text2AudioInternal

    fun text2Audio(key: String, text: String) {
        launch({
            // Voice settings are read from CacheManager on every call. With no selected role, the
            // id falls back to 0 and the style to an empty string.
            val role = CacheManager.getSelectedRoles()?.id ?: 0
            val speed = CacheManager.getAudioSpeed()
            val style = CacheManager.getSelectedRoles()?.style?.value ?: ""
            val req = TextToAudioReq(text, speed = speed, style = style, roles_id = role)
            val res = chatRepo.textToAudio(req)

            val result = Result2.baseResponse2Result2(res)
            // The key is kept even when the payload is null, so a failed request still reaches the
            // matching item.
            text2AudioInternal.value = Result2(result.type, Pair(key, result.t))
        }) {}
    }


    private val likeResInternal =
        MutableStateFlow<Result2<Pair<String, Boolean>>>(Result2(ResultType.Init, null))
    val likeRes: StateFlow<Result2<Pair<String, Boolean>>> = likeResInternal

    fun toggleLike(key: String, letters: Letters) {
        launch({
            Log.d("BaseViewModel", "like: $key ${letters.content}")
            val likeReq = LikeReq(letters)
            val res = repository.like(likeReq)

            val result = Result2.baseResponse2Result2(res)
            // A missing payload or a missing result field is reported as false.
            likeResInternal.value = Result2(result.type, Pair(key, result.t?.result ?: false))
        }) {}
    }


    // 内部只更新原数据
    private val isLikeResInternal = MutableStateFlow<Result2<Letters>>(Result2(ResultType.Init, null))
    val isLikeRes: StateFlow<Result2<Letters>> = isLikeResInternal

    fun queryLike(letters: Letters) {
        launch({
            Log.d("BaseViewModel", "isLiked: ${letters.content}")
            val res = repository.isCollected(letters.content, letters.content.md5())
            val result = Result2.baseResponse2Result2(res)
            // This changes the caller's own Letters object in place, and only when a value came
            // back. That same object is then emitted.
            result.t?.apply { letters.isCollect = this }

            isLikeResInternal.value = Result2(result.type, letters)
        }) {}
    }
}
