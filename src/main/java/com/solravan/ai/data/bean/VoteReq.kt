/*
 * Vote request built from the cache: indexes 1 to 3 each yield a VoteRet with a one-element list
 * of that cached vote.
 */
package com.solravan.ai.data.bean

import com.solravan.ai.cahce.CacheManager

data class VoteReq(val votes: List<VoteRet>) {
    companion object {
        fun fromCache(): VoteReq {
            return VoteReq(ArrayList<VoteRet>().apply {
                for (i in 1..3) { // get vote cache
                    add(VoteRet(i, listOf(CacheManager.getVote(i))))
                }
            })
        }
    }
}
