/*
 * Groups a personality, voice role info and a voice style into one value.
 */
package com.solravan.ai.data.bean

data class LoginGeneralInfo(
    val personality: String,
    val voiceRoleInfo: VoiceRoleInfo,
    val voiceStyle: String
)
