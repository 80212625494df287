package com.common.foundation.web;

/**
 * Hilt's component implements this to fill WebViewActivity's injected fields.
 */
public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
