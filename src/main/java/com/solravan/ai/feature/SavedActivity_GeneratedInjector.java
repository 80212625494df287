package com.solravan.ai.feature;

/**
 * Hilt's component implements this to fill SavedActivity's injected fields.
 */
public interface SavedActivity_GeneratedInjector {
  void injectSavedActivity(SavedActivity savedActivity);
}
