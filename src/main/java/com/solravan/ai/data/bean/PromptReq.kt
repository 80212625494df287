package com.solravan.ai.data.bean

import androidx.annotation.Keep

/**
 * topics is an Array, so generated equals compares it by reference; it defaults to two topics.
 */
@Keep
data class PromptReq(val voiceRoleId: Int, val sceneTopicId: Int, val chatType: Int, val speed: String,
                     val topics: Array<String> = arrayOf("Travel", "Education"),
                     val style: String)
