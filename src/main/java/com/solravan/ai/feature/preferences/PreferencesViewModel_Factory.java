/*
 * Produces PreferencesViewModel instances from a PreferencesRepository provider. create only wraps
 * the provider; get resolves it on each call and hands the repository to newInstance, which runs
 * the constructor.
 */
package com.solravan.ai.feature.preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesViewModel_Factory implements Factory<PreferencesViewModel> {
  private final Provider<PreferencesRepository> repositoryProvider;

  public PreferencesViewModel_Factory(Provider<PreferencesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PreferencesViewModel get() {
    // No caching here, so two get calls return two separate view models.
    return newInstance(repositoryProvider.get());
  }

  public static PreferencesViewModel_Factory create(
      Provider<PreferencesRepository> repositoryProvider) {
    return new PreferencesViewModel_Factory(repositoryProvider);
  }

  public static PreferencesViewModel newInstance(PreferencesRepository repository) {
    return new PreferencesViewModel(repository);
  }
}
