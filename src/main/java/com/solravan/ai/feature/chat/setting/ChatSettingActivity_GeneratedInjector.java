package com.solravan.ai.feature.chat.setting;

/**
 * Hilt's component implements this to fill ChatSettingActivity's injected fields.
 */
public interface ChatSettingActivity_GeneratedInjector {
  void injectChatSettingActivity(ChatSettingActivity chatSettingActivity);
}
