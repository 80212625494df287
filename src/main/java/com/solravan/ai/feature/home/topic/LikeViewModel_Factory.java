/*
 * Builds LikeViewModel instances for Dagger from a ChatRepository provider and a LikeRepository
 * provider. create only wraps the providers, so nothing is resolved until get runs; get then takes
 * one value from each and passes them to newInstance, which calls the constructor.
 */
package com.solravan.ai.feature.home.topic;

import com.solravan.ai.feature.chat.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeViewModel_Factory implements Factory<LikeViewModel> {
  private final Provider<ChatRepository> chatRepoProvider;

  private final Provider<LikeRepository> repositoryProvider;

  public LikeViewModel_Factory(Provider<ChatRepository> chatRepoProvider,
      Provider<LikeRepository> repositoryProvider) {
    this.chatRepoProvider = chatRepoProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LikeViewModel get() {
    // Argument order follows the constructor: chat repository first, like repository second, so a
    // fresh pair is fetched on every call.
    return newInstance(chatRepoProvider.get(), repositoryProvider.get());
  }

  public static LikeViewModel_Factory create(Provider<ChatRepository> chatRepoProvider,
      Provider<LikeRepository> repositoryProvider) {
    return new LikeViewModel_Factory(chatRepoProvider, repositoryProvider);
  }

  public static LikeViewModel newInstance(ChatRepository chatRepo, LikeRepository repository) {
    return new LikeViewModel(chatRepo, repository);
  }
}
