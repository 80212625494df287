package com.solravan.ai.data.bean

/**
 * No field has a default, so every value must be passed when constructing.
 */
data class TopicDetail(
    //id
    var id: Int,
    //配图地址
    var icon: String,
    //场景标题
    var title: String,
    //场景描述
    var sceneDesc: String,
    //场景描述(中文）
    val sceneDescZh: String,
    //场景的目标
    val goals: String,
    //场景的建议单词
    val words: List<Words>,

    //场景的建议句型
    val lines: List<Lines>


)
