/*
 * Process-wide singleton whose reLogin logs out first, then calls Launch.skipLoginActivity with
 * the application context.
 */
package com.solravan.ai.feature.login

import com.solravan.ai.App
import com.solravan.ai.feature.account.logout
import com.solravan.ai.feature.router.Launch

class LoginManager private constructor() {

    fun reLogin(cause: Int = 0) {
        //step1: logout
        logout()

        //step2: skip to login
        Launch.skipLoginActivity(App.appContext)
    }

    companion object {

        const val DEBUG: Boolean = true

        val instance: LoginManager
            get() = SingleHolder.instance
    }

    /**
     * Built lazily on the first read of instance, and JVM class initialization makes that creation
     * thread-safe.
     */
    private object SingleHolder {
        val instance = LoginManager()
    }
}
