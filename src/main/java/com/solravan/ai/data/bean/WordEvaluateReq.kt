package com.solravan.ai.data.bean

/**
 * audioUrl is the recording already uploaded; content is the text it should say.
 */
data class WordEvaluateReq(val audioUrl: String, val content: String)
