package com.solravan.ai.data.bean

/**
 * One word of a speech assessment with its score.
 */
data class WordEvaluate(val word: String, val totalScore: Int)
