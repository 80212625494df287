package com.solravan.ai.data.bean

/**
 * One scene type (a Home tab) with its topics.
 */
data class SceneTopic(val sceneType: String, val topicBaseList: ArrayList<SceneItem>)
