package com.solravan.ai.feature.about

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.ChatGroupRes
import javax.inject.Inject

class ContactUsRepository @Inject constructor(private val apiService: ApiService) : BaseRepository() {

    /**
     * key names the server-side configuration entry to fetch.
     */
    suspend fun getChatGroupRes(key: String): BaseResponse<ChatGroupRes> {
        return apiService.getChatGroupRes(key)
    }
}
