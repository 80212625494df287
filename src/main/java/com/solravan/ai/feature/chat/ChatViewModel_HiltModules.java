package com.solravan.ai.feature.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Puts ChatViewModel into Hilt's ViewModel map and its key set. Both strings must equal the
 * class's full name.
 */
public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.solravan.ai.feature.chat.ChatViewModel")
    public abstract ViewModel binds(ChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.solravan.ai.feature.chat.ChatViewModel";
    }
  }
}
