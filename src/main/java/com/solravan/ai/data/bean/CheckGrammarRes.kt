/*
 * Holds a grammar check: original, corrected and authentic texts, each with a collect flag, plus
 * isCorrect and errorReason.
 */
package com.solravan.ai.data.bean

data class CheckGrammarRes(
    var content: String?,
    var contentCollect: Boolean,
    var isCorrect: Boolean,
    var correctContent: String?,
    var correctContentCollect: Boolean,
    var errorReason: String?,
    var authenticContent:String?,
    var authenticContentCollect:Boolean,
)
