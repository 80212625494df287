/*
 * Status codes: 0 and 401 come from the server, while the negative ones are set locally by
 * exceptionTransformResponse.
 */
package com.common.foundation.net

object ResponseCode {
    /**
     * 通常，服务器后台返回的结果状态码为0，表示成功
     */
    const val SUCCESS = 0

    /**
     * 通常，服务器后台返回的结果状态码为401，表示token失效
     */
    const val TOKEN_INVALID = 401

    /**
     * 失败
     */
    const val FAILED = -1

    /**
     * 连接超时
     */
    const val SOCKET_TIME_OUT = -2

    /**
     * 网络未链接
     */
    const val UNKNOWN_HOST_EXCEPTION = -3
}
