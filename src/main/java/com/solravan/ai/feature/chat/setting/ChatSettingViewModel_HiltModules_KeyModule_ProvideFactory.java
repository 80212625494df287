package com.solravan.ai.feature.chat.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the same single instance, since the factory holds no state.
   */
  public static ChatSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if KeyModule.provide returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChatSettingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChatSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
