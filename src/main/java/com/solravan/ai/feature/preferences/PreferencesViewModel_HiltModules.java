package com.solravan.ai.feature.preferences;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PreferencesViewModel_HiltModules {
  private PreferencesViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Keep equal to the StringKey below; both entries identify PreferencesViewModel by its full
     * class name.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.solravan.ai.feature.preferences.PreferencesViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes PreferencesViewModel as a ViewModel under that same key.
     */
    @Binds
    @IntoMap
    @StringKey("com.solravan.ai.feature.preferences.PreferencesViewModel")
    public abstract ViewModel binds(PreferencesViewModel vm);
  }
}
