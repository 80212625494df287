package com.solravan.ai.data.bean

/**
 * Both passwords are md5 hashes.
 */
data class ResetPasswordReq(
    val email: String,
    val newPassword: String,
    val confirmPassword: String,
    val verificationCode: String
)
