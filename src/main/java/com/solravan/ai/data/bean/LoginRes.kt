/*
 * Login response whose token defaults to empty and whose user may be null.
 */
package com.solravan.ai.data.bean

data class LoginRes (var token: String = "", var user: User?)
