/*
 * Builds SwitchRoleViewModel instances from a SwitchRoleRepository provider. get resolves the
 * provider on each call and passes the result to newInstance, which invokes the constructor.
 */
package com.solravan.ai.feature.role;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchRoleViewModel_Factory implements Factory<SwitchRoleViewModel> {
  private final Provider<SwitchRoleRepository> repositoryProvider;

  public SwitchRoleViewModel_Factory(Provider<SwitchRoleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SwitchRoleViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SwitchRoleViewModel_Factory create(
      Provider<SwitchRoleRepository> repositoryProvider) {
    // Only keeps the provider; resolving the repository waits until get.
    return new SwitchRoleViewModel_Factory(repositoryProvider);
  }

  public static SwitchRoleViewModel newInstance(SwitchRoleRepository repository) {
    return new SwitchRoleViewModel(repository);
  }
}
