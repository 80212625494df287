package com.solravan.ai.data.bean

/**
 * The options chosen for one vote.
 */
data class VoteRet(val voteId: Int, val optionIds: List<Int>)
