package com.solravan.ai.feature.role;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SwitchRoleViewModel_HiltModules {
  private SwitchRoleViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must match the StringKey on binds; both refer to SwitchRoleViewModel.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.solravan.ai.feature.role.SwitchRoleViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers SwitchRoleViewModel as a ViewModel keyed by its full class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.solravan.ai.feature.role.SwitchRoleViewModel")
    public abstract ViewModel binds(SwitchRoleViewModel vm);
  }
}
