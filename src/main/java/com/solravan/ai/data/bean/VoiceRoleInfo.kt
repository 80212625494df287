/*
 * One voice role: voice key, display name, nationality, avatar URL, id and username.
 */
package com.solravan.ai.data.bean

data class VoiceRoleInfo(

    val voice: String,
    val voiceName: String,
    val nationality: String,
    val headUrl: String,
    val id: Int,
    val username: String
)
