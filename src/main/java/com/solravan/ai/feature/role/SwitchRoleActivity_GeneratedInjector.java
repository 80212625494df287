/*
 * Declares one method, injectSwitchRoleActivity, through which an implementer supplies
 * dependencies to a SwitchRoleActivity.
 */
package com.solravan.ai.feature.role;

public interface SwitchRoleActivity_GeneratedInjector {
  void injectSwitchRoleActivity(SwitchRoleActivity activity);
}
