/*
 * Lets the Hilt component inject dependencies into a PremiumPlanActivity instance.
 */
package com.solravan.ai.feature.billing;

public interface PremiumPlanActivity_GeneratedInjector {
  void injectPremiumPlanActivity(PremiumPlanActivity premiumPlanActivity);
}
