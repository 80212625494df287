/*
 * Creates TopicDetailViewModel objects for Dagger from a TopicDetailRepository provider. get
 * resolves the repository and forwards it to newInstance, which calls the constructor, so each get
 * yields a new view model.
 */
package com.solravan.ai.feature.home.topic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicDetailViewModel_Factory implements Factory<TopicDetailViewModel> {
  private final Provider<TopicDetailRepository> repositoryProvider;

  public TopicDetailViewModel_Factory(Provider<TopicDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TopicDetailViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TopicDetailViewModel_Factory create(
      Provider<TopicDetailRepository> repositoryProvider) {
    // Only stores the provider; the repository is not fetched until get is called.
    return new TopicDetailViewModel_Factory(repositoryProvider);
  }

  public static TopicDetailViewModel newInstance(TopicDetailRepository repository) {
    return new TopicDetailViewModel(repository);
  }
}
