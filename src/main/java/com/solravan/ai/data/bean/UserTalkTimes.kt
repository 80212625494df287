/*
 * Holds three required integer counts: times, totalTimes and studyDays.
 */
package com.solravan.ai.data.bean

data class UserTalkTimes(
    val times:Int,
    val totalTimes:Int,
    val studyDays:Int
)
