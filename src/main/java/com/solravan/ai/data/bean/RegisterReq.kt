package com.solravan.ai.data.bean

/**
 * password is the md5 of what the user typed; code is the e-mailed verification code.
 */
data class RegisterReq(val email: String, val password: String, val code: String)
