package com.solravan.ai.feature.about;

/**
 * Hilt's component implements this to fill ContactUsActivity's injected fields.
 */
public interface ContactUsActivity_GeneratedInjector {
  void injectContactUsActivity(ContactUsActivity contactUsActivity);
}
