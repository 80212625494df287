/*
 * Registers SwitchRoleViewModel with Hilt's view model maps using one class key. KeyModule adds a
 * true marker to the key set, and BindsModule adds the SwitchRoleViewModel instance as a ViewModel
 * value.
 */
package com.solravan.ai.feature.role;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SwitchRoleViewModel_HiltModules {
  private SwitchRoleViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must match the key on binds; both refer to SwitchRoleViewModel.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SwitchRoleViewModel.class)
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
    @LazyClassKey(SwitchRoleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SwitchRoleViewModel vm);
  }
}
