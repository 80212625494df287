/*
 * Holds an email address together with a verification code to check.
 */
package com.solravan.ai.data.bean

data class VerifyReq(val email: String, val verificationCode: String)
