package com.solravan.ai.feature.preferences;

/**
 * Hilt's component implements this to fill PreferencesActivity's injected fields.
 */
public interface PreferencesActivity_GeneratedInjector {
  void injectPreferencesActivity(PreferencesActivity preferencesActivity);
}
