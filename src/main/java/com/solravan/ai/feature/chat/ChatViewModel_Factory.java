/*
 * Builds ChatViewModel for Dagger from three providers, one for each constructor argument. get
 * queries every provider on each call and passes the results to newInstance, so whether
 * repositories are shared between view models depends on how each provider is scoped. create only
 * wraps the providers, and newInstance can also build the view model without Dagger.
 */
package com.solravan.ai.feature.chat;

import com.solravan.ai.data.db.LocalChatRepository;
import com.solravan.ai.feature.home.VoiceEvaluateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<ChatRepository> repositoryProvider;

  private final Provider<LocalChatRepository> localChatRepositoryProvider;

  private final Provider<VoiceEvaluateRepository> voiceEvaluateRepositoryProvider;

  public ChatViewModel_Factory(Provider<ChatRepository> repositoryProvider,
      Provider<LocalChatRepository> localChatRepositoryProvider,
      Provider<VoiceEvaluateRepository> voiceEvaluateRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localChatRepositoryProvider = localChatRepositoryProvider;
    this.voiceEvaluateRepositoryProvider = voiceEvaluateRepositoryProvider;
  }

  @Override
  public ChatViewModel get() {
    // The argument order must match the ChatViewModel constructor: ChatRepository, then
    // LocalChatRepository, then VoiceEvaluateRepository.
    return newInstance(repositoryProvider.get(), localChatRepositoryProvider.get(), voiceEvaluateRepositoryProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<ChatRepository> repositoryProvider,
      Provider<LocalChatRepository> localChatRepositoryProvider,
      Provider<VoiceEvaluateRepository> voiceEvaluateRepositoryProvider) {
    return new ChatViewModel_Factory(repositoryProvider, localChatRepositoryProvider, voiceEvaluateRepositoryProvider);
  }

  /**
   * Calls the constructor directly and skips the providers.
   */
  public static ChatViewModel newInstance(ChatRepository repository,
      LocalChatRepository localChatRepository, VoiceEvaluateRepository voiceEvaluateRepository) {
    return new ChatViewModel(repository, localChatRepository, voiceEvaluateRepository);
  }
}
