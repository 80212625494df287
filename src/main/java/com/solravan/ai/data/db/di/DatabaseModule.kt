/*
 * Provides the Room database and its DAO to Hilt's application-wide component.
 */
package com.solravan.ai.data.db.di

import android.content.Context
import com.solravan.ai.data.db.AppDatabase
import com.solravan.ai.data.db.ChatMessageDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hands out the app's one AppDatabase and its chat message DAO.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase = AppDatabase.getInstance(context)

    /**
     * No scope here, so each injection asks the database for the DAO again.
     */
    @Provides
    fun provideChatMessageDao(appDatabase: AppDatabase): ChatMessageDao = appDatabase.chatMessageDao()
}
