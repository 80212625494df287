package com.solravan.ai.feature.home.topic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LikeViewModel_HiltModules {
  private LikeViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must equal the StringKey below; the set entry and the map key name the same LikeViewModel.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.solravan.ai.feature.home.topic.LikeViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes LikeViewModel as a ViewModel keyed by its full class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.solravan.ai.feature.home.topic.LikeViewModel")
    public abstract ViewModel binds(LikeViewModel vm);
  }
}
