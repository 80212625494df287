/*
 * Adds PreferencesViewModel to Hilt's view model key set and view model map. KeyModule's provide
 * returns true as a presence flag, and BindsModule's binds supplies the instance upcast to
 * ViewModel under the same key.
 */
package com.solravan.ai.feature.preferences;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PreferencesViewModel_HiltModules {
  private PreferencesViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Keep equal to the key below; both entries identify PreferencesViewModel by its full
     * class name.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PreferencesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method has no body; Dagger uses the PreferencesViewModel binding as the map
     * value, so that type must be injectable.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PreferencesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PreferencesViewModel vm);
  }
}
