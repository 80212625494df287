/*
 * Lets the Hilt component inject dependencies into a ChatActivity instance.
 */
package com.solravan.ai.feature.chat;

public interface ChatActivity_GeneratedInjector {
  void injectChatActivity(ChatActivity chatActivity);
}
