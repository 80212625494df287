/*
 * Fetches every voice role for the cached learning language through the API service and returns
 * the raw response.
 */
package com.solravan.ai.feature.role

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import com.common.foundation.net.BaseResponse
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.VoiceRoleReq
import javax.inject.Inject

/**
 * Loads the tutor roles for the cached learning language, as LoginRepository does.
 */
class SwitchRoleRepository @Inject constructor(private val apiService: ApiService): BaseRepository() {
    suspend fun getAllVoiceRoles(): BaseResponse<Array<Roles>> =
        apiService.getAllVoiceRoles(VoiceRoleReq(CacheManager.learnLanguage!!.name))

}
