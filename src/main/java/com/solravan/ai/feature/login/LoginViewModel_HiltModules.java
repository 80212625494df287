package com.solravan.ai.feature.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This string and the StringKey on binds must stay equal, since both name LoginViewModel.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.solravan.ai.feature.login.LoginViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers LoginViewModel as a ViewModel keyed by its full class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.solravan.ai.feature.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }
}
