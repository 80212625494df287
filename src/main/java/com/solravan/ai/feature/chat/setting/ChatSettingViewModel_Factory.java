/*
 * Dagger factory for ChatSettingViewModel. get pulls a LocalChatRepository from the stored
 * provider on each call and hands it to newInstance, which calls the constructor. create only
 * wraps a provider.
 */
package com.solravan.ai.feature.chat.setting;

import com.solravan.ai.data.db.LocalChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSettingViewModel_Factory implements Factory<ChatSettingViewModel> {
  private final Provider<LocalChatRepository> localChatRepositoryProvider;

  public ChatSettingViewModel_Factory(
      Provider<LocalChatRepository> localChatRepositoryProvider) {
    this.localChatRepositoryProvider = localChatRepositoryProvider;
  }

  @Override
  public ChatSettingViewModel get() {
    // Makes one provider lookup per call.
    return newInstance(localChatRepositoryProvider.get());
  }

  public static ChatSettingViewModel_Factory create(
      Provider<LocalChatRepository> localChatRepositoryProvider) {
    return new ChatSettingViewModel_Factory(localChatRepositoryProvider);
  }

  public static ChatSettingViewModel newInstance(LocalChatRepository localChatRepository) {
    return new ChatSettingViewModel(localChatRepository);
  }
}
