package com.solravan.ai.feature.account;

/**
 * Hilt's component implements this to fill AccountsActivity's injected fields.
 */
public interface AccountsActivity_GeneratedInjector {
  void injectAccountsActivity(AccountsActivity accountsActivity);
}
