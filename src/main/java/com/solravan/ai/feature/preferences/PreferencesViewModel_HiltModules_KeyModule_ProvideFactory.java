package com.solravan.ai.feature.preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Stateless, so a single instance is shared; the holder class creates it on first use.
   */
  public static PreferencesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Fails fast if the module returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PreferencesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PreferencesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreferencesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
