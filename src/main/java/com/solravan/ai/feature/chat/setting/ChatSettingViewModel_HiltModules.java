package com.solravan.ai.feature.chat.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers ChatSettingViewModel with Hilt. The map key and the string added to the set must both
 * equal the class's full name.
 */
public final class ChatSettingViewModel_HiltModules {
  private ChatSettingViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.solravan.ai.feature.chat.setting.ChatSettingViewModel")
    public abstract ViewModel binds(ChatSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.solravan.ai.feature.chat.setting.ChatSettingViewModel";
    }
  }
}
