package com.solravan.ai;

/**
 * SingletonC implements this to fill App's injected fields.
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
