/*
 * Scored pronunciation result whose per-word evaluations are read from the JSON key
 * wordEvaluateList.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

data class VoiceRecognizeRet(
    val totalScore: Int,
    val accuracyScore: Int,
    val standardScore: Int,
    val fluencyScore: Int,
    @SerializedName("wordEvaluateList")
    val wordList: List<WordEvaluate>,
    val audioUrl: String
)
