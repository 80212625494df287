package com.common.foundation.net

open class BaseResponse<T> (
    var errCode: Int,
    var data: T?,
    val message: String?
)  {

    var isProcessed = false

    /**
     * Only 0 counts as success, so negative local codes and HTTP statuses all fail.
     */
    fun isSuccess() = errCode == 0

    override fun toString(): String {
        return "BaseResponse(code=$errCode, message=$message, t=$data)"
    }

    /**
     * 是否是无效token
     */
    fun isInvalidToken(): Boolean {
        return errCode == ResponseCode.TOKEN_INVALID
    }

}
