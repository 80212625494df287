package com.solravan.ai.data.bean

data class LearnLanguageRes(val list: List<LearnLanguage>)
