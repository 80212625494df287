/*
 * Makes SwitchRoleViewModel_HiltModules.KeyModule.provide available as a Factory of Boolean; get
 * and the static provide both return its value for the key-set entry.
 */
package com.solravan.ai.feature.role;

import dagger.internal.Factory;

public final class SwitchRoleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SwitchRoleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SwitchRoleViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * One shared instance is built when this holder is first initialized, on the first create call.
   */
  private static final class InstanceHolder {
    private static final SwitchRoleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SwitchRoleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
