package com.solravan.ai.data.bean

/**
 * Adds nothing to Letters; all three arguments pass straight through.
 */
class Words(content2: String, translateContent2: String, isCollect2: Boolean) :
    Letters(content2, translateContent2, isCollect2)
