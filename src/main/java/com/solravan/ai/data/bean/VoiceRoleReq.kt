/*
 * Request body that asks for voice roles in the given language.
 */
package com.solravan.ai.data.bean

data class VoiceRoleReq(val language: String)
