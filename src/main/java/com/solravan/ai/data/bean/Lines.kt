package com.solravan.ai.data.bean

/**
 * Passes all three arguments straight to Letters and adds no state.
 */
class Lines(content2: String, translateContent2: String, isCollect2: Boolean) : Letters(content2, translateContent2, isCollect2)
