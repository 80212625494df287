/*
 * Makes SavedDetailViewModel findable through Hilt's view model maps. KeyModule records the class
 * in the key set with a true value, and BindsModule maps the same class key to the
 * SavedDetailViewModel instance as a ViewModel.
 */
package com.solravan.ai.feature.home.topic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SavedDetailViewModel_HiltModules {
  private SavedDetailViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Keep this key identical to the key on binds; both refer to SavedDetailViewModel.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SavedDetailViewModel.class)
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
     * With no body, this binding only upcasts; a SavedDetailViewModel binding must exist for the
     * map entry to resolve.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SavedDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SavedDetailViewModel vm);
  }
}
