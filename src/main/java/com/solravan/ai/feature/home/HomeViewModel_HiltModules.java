package com.solravan.ai.feature.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This name must match the StringKey on binds below, since both entries identify the same
     * HomeViewModel.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.solravan.ai.feature.home.HomeViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers HomeViewModel under its class name so it can be looked up as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.solravan.ai.feature.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }
}
