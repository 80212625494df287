/*
 * Wraps an outcome type, an optional payload and an error code. The companion converts a
 * BaseResponse by its errCode: 0 becomes OK, -2 becomes IOException and any other code becomes
 * GenericException with no data. Neither converter sets errorCode, so it stays -1.
 */
package com.solravan.ai

import com.common.foundation.net.BaseResponse

class Result2<T>(val type: ResultType, val t: T? = null, val errorCode: Int = -1) {
    companion object {

        fun <T> baseResponse2Result2(resp: BaseResponse<T>): Result2<T> {
            when (resp.errCode) {
                0 -> {
                    return Result2<T>(ResultType.OK, resp.data)
                }

                -2 -> {
                    return Result2<T>(ResultType.IOException, resp.data)
                }

                else -> {
                    return Result2<T>(ResultType.GenericException)
                }
            }
        }

        /**
         * Ignores the response data and uses the caller's r as payload, for responses whose body
         * carries nothing; r defaults to null.
         */
        fun <T, R> baseResponse2Result2WithNullData(resp: BaseResponse<T?>, r: R? = null): Result2<R> {
            when (resp.errCode) {
                0 -> {
                    return Result2<R>(ResultType.OK, r)
                }

                -2 -> {
                    return Result2(ResultType.IOException, r)
                }

                else -> {
                    return Result2<R>(ResultType.GenericException)
                }
            }
        }
    }
}
