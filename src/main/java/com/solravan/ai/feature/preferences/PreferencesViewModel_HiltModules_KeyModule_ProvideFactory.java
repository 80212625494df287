/*
 * Exposes PreferencesViewModel_HiltModules.KeyModule.provide to Dagger as a Factory of Boolean;
 * both get and the static provide return the value that method gives for the key-set entry.
 */
package com.solravan.ai.feature.preferences;

import dagger.internal.Factory;

public final class PreferencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PreferencesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PreferencesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder delays building the one shared instance until create first touches it, relying on
   * class initialization running once.
   */
  private static final class InstanceHolder {
    private static final PreferencesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreferencesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
