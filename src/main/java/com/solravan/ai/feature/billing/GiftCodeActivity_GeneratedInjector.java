/*
 * Lets the Hilt component inject dependencies into a GiftCodeActivity instance.
 */
package com.solravan.ai.feature.billing;

public interface GiftCodeActivity_GeneratedInjector {
  void injectGiftCodeActivity(GiftCodeActivity giftCodeActivity);
}
