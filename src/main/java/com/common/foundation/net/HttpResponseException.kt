package com.common.foundation.net

/**
 * exceptionTransformResponse copies code into the response's errCode and data into its data.
 */
class HttpResponseException(
    var code: Int, var data: Any? = null, message: String?
) : Exception(message) {

    override fun toString(): String {
        return "HttpResponseException(code=$code,message=$message,data=$data)"
    }

}
