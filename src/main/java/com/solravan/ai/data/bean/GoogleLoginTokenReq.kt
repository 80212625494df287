package com.solravan.ai.data.bean

/**
 * authCode is the server auth code that Google sign-in returns.
 */
data class GoogleLoginTokenReq(val authCode: String)
