/*
 * Dagger modules that make TopicDetailViewModel available through Hilt's view-model factory. Both
 * entries use the same lazy class key, so the key set and the binding map name the same class.
 */
package com.solravan.ai.feature.home.topic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers TopicDetailViewModel with Hilt: KeyModule adds it to the key set, BindsModule to the ViewModel map.
 */
public final class TopicDetailViewModel_HiltModules {
  private TopicDetailViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TopicDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's key is what counts; true is only the value the map needs.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TopicDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TopicDetailViewModel vm);
  }
}
