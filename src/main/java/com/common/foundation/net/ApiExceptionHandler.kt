/*
 * Turns failed API calls into BaseResponse values and tells the user about them.
 * exceptionTransformResponse maps a Throwable to an error code, an optional message and optional
 * data, and reports each case to Firebase Crashlytics. showToast then reads that response: it uses
 * the message first, then a network-error string for the two local network codes. It sets
 * isProcessed whenever it shows a toast.
 */
package com.common.foundation.net

import android.widget.Toast
import com.common.foundation.utils.expand.toast
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.App
import com.solravan.ai.R
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

object ApiExceptionHandler {
    //客户端网络异常提示处理
    fun <T> showToast(response: BaseResponse<T>, isUseDefaultTips: Boolean = true) {
        val responseMessage = response.message ?: ""
        // A server or exception message wins over any code-based text; a null message is treated
        // like an empty one.
        if (responseMessage.isNotEmpty()) {
            toast(responseMessage)
            response.isProcessed = true
        } else {
            // Only the timeout case passes Toast.LENGTH_LONG; the unknown-host case keeps
            // Toast.LENGTH_SHORT.
            var duration = Toast.LENGTH_SHORT
            val resId = when (response.errCode) {
                ResponseCode.SOCKET_TIME_OUT -> {
                    duration = Toast.LENGTH_LONG
                    R.string.network_error
                }

                ResponseCode.UNKNOWN_HOST_EXCEPTION -> {
                    R.string.network_error
                }

                else -> {
                    // Zero means "no resource", so codes such as FAILED or a server 500 fall
                    // through to the default-tips branch.
                    0
                }
            }
            if (resId != 0) {
                toast(resId, duration)
                response.isProcessed = true
            } else if (isUseDefaultTips) {
                toast(App.appContext.getString(R.string.network_error))
                response.isProcessed = true
            }
        }
    }


    fun <T> exceptionTransformResponse(t: Throwable): BaseResponse<T> {
        val code: Int
        val any: Any?
        val message: String?
        when (t) {
            is SocketTimeoutException -> {
                code = ResponseCode.SOCKET_TIME_OUT
                message = null
                any = null

                FirebaseCrashlytics.getInstance().recordException(Exception("Api SocketTimeoutException", t))
            }
            is UnknownHostException -> {
                code = ResponseCode.UNKNOWN_HOST_EXCEPTION
                message = null
                any = null

                FirebaseCrashlytics.getInstance().recordException(Exception("Api UnknownHostException", t))
            }
            is HttpResponseException -> {
                code = t.code
                any = t.data
                message = t.message

                // The key is set on the shared Crashlytics instance, so it stays attached to later
                // reports until it is overwritten.
                FirebaseCrashlytics.getInstance().setCustomKey("error_code", t.code)
                FirebaseCrashlytics.getInstance().recordException(Exception("Api HttpResponseException", t))
            }
            is HttpException -> {
                code = t.code()
                message = t.message()
                any = null

                FirebaseCrashlytics.getInstance().recordException(Exception("Api HttpException", t))
            }
            else -> {
                code = ResponseCode.FAILED
                message = null
                any = null

                FirebaseCrashlytics.getInstance().recordException(Exception("Api OtherException", t))
            }
        }
        // Data starts null and is filled only from HttpResponseException; the cast is unchecked,
        // so a mismatched type only fails later, where data is read as T.
        val response = BaseResponse<T>(code, null, message)
        if (any != null) {
            response.data = any as T?
        }
        return response
    }
}
