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

/**
 * Callers name the three parts in several ways: block, tryBlock, suspendBlock and job are the work;
 * onError, catchBlock, error and showError get the failed response; onComplete, finallyBlock,
 * complete, finally and finish run at the end. Each name defaults to the one before it, so a call
 * gives each part under any one of its names. The failed response is typed by the caller's
 * handler, or not at all, so the handlers take (Nothing) -> Unit, which every
 * (BaseResponse<X>) -> Unit is.
 */
fun ViewModel.launch(
    block: suspend CoroutineScope.() -> Unit = {},
    onError: (Nothing) -> Unit = {},
    onComplete: () -> Unit = {},
    tryBlock: suspend CoroutineScope.() -> Unit = block,
    suspendBlock: suspend CoroutineScope.() -> Unit = tryBlock,
    job: suspend CoroutineScope.() -> Unit = suspendBlock,
    catchBlock: (Nothing) -> Unit = onError,
    error: (Nothing) -> Unit = catchBlock,
    showError: (Nothing) -> Unit = error,
    finallyBlock: () -> Unit = onComplete,
    complete: () -> Unit = finallyBlock,
    finally: () -> Unit = complete,
    finish: () -> Unit = finally,
): Unit {
    // Runs only for exceptions escaping block, after finally; cancellation never reaches it.
    val handler = CoroutineExceptionHandler { _, exception ->
        Log.e("OkHttp", "CoroutineExceptionHandler onError:$exception")
        val model = ApiExceptionHandler.exceptionTransformResponse<Any?>(exception)
        Log.d("BaseViewModel", "model: ${model.isInvalidToken} ${model.errCode}")
        if(model.isInvalidToken){
            LoginManager.instance.reLogin(2)
        }
        ApiExceptionHandler.showToast(model)
        // Unchecked cast: the handler's type argument is erased, so the converted response is
        // passed as is.
        @Suppress("UNCHECKED_CAST")
        val errorHandler = showError as (BaseResponse<Any?>) -> Unit
        // An untyped handler ({} or { _ -> }) takes Nothing, whose parameter is cast to Void: it can't use the response.
        try { errorHandler(model) } catch (_: ClassCastException) {}
    }

    viewModelScope.launch(handler) {
        try {
            job()
        } finally {
            // Runs on success, failure and cancellation, before the error handler.
            finish()
        }
    }
}

/**
 * action is the name some callers give block.
 */
fun ViewModel.dbLaunch(
    block: suspend CoroutineScope.() -> Unit = {},
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {},
    action: suspend CoroutineScope.() -> Unit = block,
): Unit {
    val handler = CoroutineExceptionHandler { _, exception ->
        Log.e("DB", "CoroutineExceptionHandler onError:$exception")
        // Gets the raw throwable, with no toast or re-login.
        onError(exception)
    }

    viewModelScope.launch(handler) {
        try {
            action()
        } finally {
            onComplete()
        }
    }
}
