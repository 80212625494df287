package com.solravan.ai.feature.home.topic;

/**
 * Hilt's component implements this to fill TopicDetailActivity's injected fields.
 */
public interface TopicDetailActivity_GeneratedInjector {
  void injectTopicDetailActivity(TopicDetailActivity topicDetailActivity);
}
