/*
 * Login request with an email and a nullable password, both mutable.
 */
package com.solravan.ai.data.bean

data class LoginReq (var email: String, var password: String?)
