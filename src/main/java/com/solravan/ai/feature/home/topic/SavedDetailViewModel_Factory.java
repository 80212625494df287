/*
 * Supplies SavedDetailViewModel to Dagger from a LikeRepository provider; get resolves the
 * repository on each call and passes it to newInstance, which is also usable directly without a
 * provider.
 */
package com.solravan.ai.feature.home.topic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedDetailViewModel_Factory implements Factory<SavedDetailViewModel> {
  private final Provider<LikeRepository> repositoryProvider;

  public SavedDetailViewModel_Factory(Provider<LikeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SavedDetailViewModel get() {
    // Each call builds a new view model rather than reusing one.
    return newInstance(repositoryProvider.get());
  }

  public static SavedDetailViewModel_Factory create(Provider<LikeRepository> repositoryProvider) {
    return new SavedDetailViewModel_Factory(repositoryProvider);
  }

  public static SavedDetailViewModel newInstance(LikeRepository repository) {
    return new SavedDetailViewModel(repository);
  }
}
