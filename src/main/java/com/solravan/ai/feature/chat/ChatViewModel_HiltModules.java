/*
 * Two Dagger modules register ChatViewModel with Hilt. BindsModule adds the instance to the
 * ViewModel map, and KeyModule adds the class to the key set, where the constant true only marks
 * the class as present.
 */
package com.solravan.ai.feature.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Puts ChatViewModel into Hilt's ViewModel map and its key set. Both keys must name the
 * class.
 */
public final class ChatViewModel_HiltModules {
  private ChatViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Uses Binds rather than a provider method, so Dagger reuses ChatViewModel's own binding to
     * build it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChatViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ChatViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
