package com.solravan.ai.feature.home.topic

import com.solravan.ai.data.bean.WordType

/**
 * Asks for the saved items of one type, sent by its value as LikeReq sends it.
 */
class LikeListReq(wordType: WordType) {
    val type = wordType.value
}
