package com.common.foundation.net

/**
 * exceptionTransformResponse copies code into errCode and any into data.
 */
class HttpResponseException(
    var code: Int, var any: Any? = null, message: String?
) : Exception(message) {

    override fun toString(): String {
        return "HttpResponseException(code=$code,message=$message,any=$any)"
    }

}
