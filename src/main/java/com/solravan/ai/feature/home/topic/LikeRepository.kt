package com.solravan.ai.feature.home.topic

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.Letters
import javax.inject.Inject

/**
 * Saved words and lines: toggles an item, asks whether one is saved, and lists them by type.
 */
class LikeRepository @Inject constructor(private val apiService: ApiService) : BaseRepository() {

    suspend fun like(req: LikeReq): BaseResponse<Result> = apiService.like(req)

    suspend fun isCollected(content: String, md5: String): BaseResponse<Boolean> =
        apiService.isCollected(content, md5)

    suspend fun getCollectionList(req: LikeListReq): BaseResponse<List<Letters>> =
        apiService.getCollectionList(req)
}
