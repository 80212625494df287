package com.solravan.ai.data.bean

/**
 * email is the Google account's address; the sign-in result may carry none.
 */
data class GoogleAuthLoginReq(val email: String?)
