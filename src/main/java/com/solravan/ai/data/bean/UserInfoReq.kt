/*
 * Groups user profile fields, each nullable and defaulting to null, so a caller can set just some
 * of them.
 */
package com.solravan.ai.data.bean

data class UserInfoReq(
    val nativeLanguage: String? = null,
    val learnLanguage: String? = null,
    val level: Int? = null,
    val nickname: String? = null,
    val voiceStyle: String? = null,
    val personality: String? = null,
    val voiceRoleId: Int? = null
)
