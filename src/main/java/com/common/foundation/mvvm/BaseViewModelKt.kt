@file:JvmName("BaseViewModelKt")

package com.common.foundation.mvvm

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.common.foundation.net.ApiExceptionHandler
import com.common.foundation.net.BaseResponse
import com.solravan.ai.feature.login.LoginManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun <T> ViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    onError: (BaseResponse<T>) -> Unit = {},
    onComplete: () -> Unit = {}
): Unit {
    // Runs only for exceptions escaping block, after finally; cancellation never reaches it.
    val handler = CoroutineExceptionHandler { _, exception ->
        Log.e("OkHttp", "CoroutineExceptionHandler onError:$exception")
        val model = ApiExceptionHandler.exceptionTransformResponse(exception)
        Log.d("BaseViewModel", "model: ${model.isInvalidToken} ${model.errCode}")
        if(model.isInvalidToken){
            LoginManager.instance.reLogin(2)
        }
        ApiExceptionHandler.showToast(model)
        // Unchecked cast: T is erased, so the converted response is passed as is.
        onError(model as BaseResponse<T>)
    }

    viewModelScope.launch(handler) {
        try {
            block()
        } finally {
            // Runs on success, failure and cancellation, before the error handler.
            onComplete()
        }
    }
}

fun ViewModel.dbLaunch(
    block: suspend CoroutineScope.() -> Unit,
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
): Unit {
    val handler = CoroutineExceptionHandler { _, exception ->
        Log.e("DB", "CoroutineExceptionHandler onError:$exception")
        // Gets the raw throwable, with no toast or re-login.
        onError(exception)
    }

    viewModelScope.launch(handler) {
        try {
            block()
        } finally {
            onComplete()
        }
    }
}
