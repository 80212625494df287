/*
 * Like-toggle request body built from one Letters item.
 */
package com.solravan.ai.feature.home.topic

import com.common.foundation.utils.md5
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.data.bean.WordType
import com.solravan.ai.data.bean.Words

class LikeReq(letters: Letters) {

    val md5 = letters.content.md5()
    /**
     * A collected item gives 0 and an uncollected one gives 1, so the value follows the item's
     * current state.
     */
    val actionType = if (letters.isCollect) 0 else 1

    val content = letters.content
    /**
     * A Words instance sends Word, and any other Letters sends Line.
     */
    val type = if (letters is Words) WordType.Word.value else WordType.Line.value

}
