/*
 * Enters LikeViewModel into Hilt's two view model maps under the same class key. KeyModule
 * contributes a true flag to the key set, and BindsModule contributes the LikeViewModel instance
 * upcast to ViewModel.
 */
package com.solravan.ai.feature.home.topic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LikeViewModel_HiltModules {
  private LikeViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must equal the key below; the key set entry and the map key name the same LikeViewModel.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LikeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LikeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LikeViewModel vm);
  }
}
