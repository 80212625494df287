/*
 * Lets the Hilt component inject dependencies into a PremiumPurchaseActivity instance.
 */
package com.solravan.ai.feature.billing;

public interface PremiumPurchaseActivity_GeneratedInjector {
  void injectPremiumPurchaseActivity(PremiumPurchaseActivity premiumPurchaseActivity);
}
