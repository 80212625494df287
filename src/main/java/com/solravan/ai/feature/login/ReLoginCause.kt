/*
 * A source-only marker for int fields and parameters that carry one of the re-login reason
 * constants below.
 */
package com.solravan.ai.feature.login

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class ReLoginCause() {
    companion object {
        const val LOGOUT = 1 //登出操作
        const val INVALID_TOKEN = 2 //token 失效
    }
}
