package com.solravan.ai.feature.home.topic

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.TopicDetail
import javax.inject.Inject

/**
 * Loads one topic's detail (its goals, words and lines) from the server.
 */
class TopicDetailRepository @Inject constructor(private val apiService: ApiService) : BaseRepository() {

    suspend fun getTopicDetail(id: Int): BaseResponse<TopicDetail> = apiService.getTopicDetail(id)
}
