package com.solravan.ai.feature.home.topic;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SavedDetailViewModel_HiltModules {
  private SavedDetailViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Keep this string identical to the StringKey on binds; both refer to SavedDetailViewModel.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.solravan.ai.feature.home.topic.SavedDetailViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Makes SavedDetailViewModel available as a ViewModel under its full class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.solravan.ai.feature.home.topic.SavedDetailViewModel")
    public abstract ViewModel binds(SavedDetailViewModel vm);
  }
}
