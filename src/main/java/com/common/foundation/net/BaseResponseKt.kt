/*
 * A tag string and a debug flag that is always true.
 */
package com.common.foundation.net

const val TAG = "OkHttp"
const val DEBUG = true
