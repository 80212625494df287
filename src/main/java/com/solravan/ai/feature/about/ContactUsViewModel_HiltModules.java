package com.solravan.ai.feature.about;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers ContactUsViewModel with Hilt. The map key below and the string KeyModule adds to the
 * set must both equal this class's full name.
 */
public final class ContactUsViewModel_HiltModules {
  private ContactUsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.solravan.ai.feature.about.ContactUsViewModel")
    public abstract ViewModel binds(ContactUsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.solravan.ai.feature.about.ContactUsViewModel";
    }
  }
}
