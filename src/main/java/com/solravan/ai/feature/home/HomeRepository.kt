/*
 * Wraps ApiService suspend calls for the home feature, returning each server response unchanged so
 * callers handle success and errors themselves.
 */
package com.solravan.ai.feature.home

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.SceneTopic
import com.solravan.ai.data.bean.UserTalkTimes
import com.solravan.ai.feature.account.token
import javax.inject.Inject

class HomeRepository @Inject constructor(private val apiService: ApiService) : BaseRepository() {
    // 获取用户可使用次数
    suspend fun getUserTalkTimes(): BaseResponse<UserTalkTimes>{
        return apiService.getUserTalkTimes()
    }

    // 获取场景、话题信息
    suspend fun getSceneTopic(): BaseResponse<Array<SceneTopic>> {
        return apiService.getSceneTopic()
    }

    /**
     * The logout request sends the token read from the account feature at the moment of the call.
     */
    suspend fun logout() = apiService.logout(token)

    suspend fun getExplorationList() = apiService.getExplorationList()
}
