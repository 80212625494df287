/*
 * Immutable choice belonging to a vote by voteId; icon may be null.
 */
package com.solravan.ai.data.bean

import androidx.annotation.Keep

@Keep
data class Option(val id: Int, val voteId: Int, val icon: String?, val title: String)
