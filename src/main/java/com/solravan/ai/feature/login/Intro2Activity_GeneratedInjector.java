package com.solravan.ai.feature.login;

/**
 * Hilt's component implements this to fill Intro2Activity's injected fields.
 */
public interface Intro2Activity_GeneratedInjector {
  void injectIntro2Activity(Intro2Activity intro2Activity);
}
