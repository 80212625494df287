/*
 * Forwards a key to ApiService.getChatGroupRes and returns the BaseResponse unchanged; its
 * ApiService comes through the injected constructor.
 */
package com.solravan.ai.feature.about

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.solravan.ai.data.bean.ChatGroupRes
import com.common.foundation.net.BaseResponse
import javax.inject.Inject

/**
 * Reads the contact page's server configuration entries.
 */
class ContactUsRepository @Inject constructor(private val apiService: ApiService) : BaseRepository() {

    /**
     * Adds no handling of its own, so call failures reach the caller.
     */
    suspend fun getChatGroupRes(key: String): BaseResponse<ChatGroupRes> = apiService.getChatGroupRes(key)
}
