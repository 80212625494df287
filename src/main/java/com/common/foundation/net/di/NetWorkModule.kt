package com.common.foundation.net.di

import com.common.foundation.net.ApiManager
import com.common.foundation.net.ApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Gives every repository the one ApiService that ApiManager builds.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetWorkModule {

    @Provides
    @Singleton
    fun provideApiService(apiManager: ApiManager): ApiService = apiManager.getApiDefaultService()
}
