/*
 * Wraps each API result: errCode 0 means success and 401 means an invalid token, and isProcessed
 * records whether ApiExceptionHandler has already shown a toast.
 */
package com.common.foundation.net

open class BaseResponse<T> (
    var errCode: Int,
    var data: T?,
    val message: String?
)  {

    var isProcessed = false

    fun isSuccess() = errCode == ResponseCode.SUCCESS

    val isSuccess: Boolean
        @JvmName("isSuccessValue") get() = isSuccess()

    override fun toString(): String {
        return "BaseResponse(code=$errCode, message=$message, t=$data)"
    }

    /**
     * 是否是无效token
     */
    val isInvalidToken: Boolean get() {
        return errCode == ResponseCode.TOKEN_INVALID
    }

}
