package com.solravan.ai.data.bean

data class LearnLanguageLevelRes(val list: List<LearnLanguageLevel>)
