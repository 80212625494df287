package com.solravan.ai.feature.home.topic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory holds no state, so every caller gets the same instance, created lazily by the
   * holder class.
   */
  public static SavedDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if the module method ever returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SavedDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SavedDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavedDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
