package com.solravan.ai.feature.role;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwitchRoleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * One shared stateless instance, created on first use through the holder class.
   */
  public static SwitchRoleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws if the module method returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SwitchRoleViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SwitchRoleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SwitchRoleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
