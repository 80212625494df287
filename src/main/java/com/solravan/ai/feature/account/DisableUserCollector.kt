package com.solravan.ai.feature.account

import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.feature.login.LoginManager
import com.solravan.ai.feature.login.ReLoginCause
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the account deletion result: once the server has disabled the user, the session ends
 * and the login screen takes the place of the accounts screen. Other results change nothing.
 */
class DisableUserCollector(private val activity: AccountsActivity) : FlowCollector<Result2<Unit>> {
    override suspend fun emit(value: Result2<Unit>) {
        if (value.type == ResultType.OK) {
            LoginManager.instance.reLogin(ReLoginCause.LOGOUT)
            activity.finish()
        }
    }
}
