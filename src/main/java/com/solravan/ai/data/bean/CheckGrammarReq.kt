package com.solravan.ai.data.bean

data class CheckGrammarReq(val content: String)
