package com.solravan.ai.feature.role

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import javax.inject.Inject

/**
 * Holds the injected ApiService; it declares no requests of its own.
 */
class SwitchRoleRepository @Inject constructor(private val apiService: ApiService): BaseRepository() {

}
