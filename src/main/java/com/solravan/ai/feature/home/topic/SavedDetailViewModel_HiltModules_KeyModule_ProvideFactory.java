/*
 * Wraps SavedDetailViewModel_HiltModules.KeyModule.provide as a Factory of Boolean, so the key-set
 * entry can be supplied like any other binding; get and the static provide both return that
 * method's value.
 */
package com.solravan.ai.feature.home.topic;

import dagger.internal.Factory;

public final class SavedDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SavedDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SavedDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single stateless instance is created when this holder class is first initialized, which
   * happens on the first create call.
   */
  private static final class InstanceHolder {
    private static final SavedDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavedDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
