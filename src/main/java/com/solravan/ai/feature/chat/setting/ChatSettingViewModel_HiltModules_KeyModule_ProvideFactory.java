/*
 * Dagger factory for KeyModule's key-set entry. get and provide both delegate to
 * KeyModule.provide. create returns one shared instance held in InstanceHolder, which is built the
 * first time create runs.
 */
package com.solravan.ai.feature.chat.setting;

import dagger.internal.Factory;

public final class ChatSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatSettingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ChatSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
