/*
 * Repository for the preferences screens, injected by Hilt; it holds an ApiService but declares no
 * methods.
 */
package com.solravan.ai.feature.preferences

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import javax.inject.Inject

class PreferencesRepository @Inject constructor(
    private val apiService: ApiService,
) : BaseRepository()
