/*
 * Turns strings into lowercase hex MD5 digests, hashing the string's UTF-8 bytes.
 */
package com.common.foundation.utils

import java.io.IOException
import java.security.MessageDigest

const val TAG = "MD5"
val DEBUG = true
fun String.md5(): String {
    return MessageDigest.getInstance("MD5").digest(this.toByteArray())
        .hex()
        .lowercase()
}

@JvmName("md5Of")
fun md5(string: String): String = string.md5()

@Throws(IOException::class)
fun ByteArray.hex(): String {
    // Each byte becomes two uppercase hex digits, so -1 gives FF.
    return joinToString("") { String.format("%02X", it) }
}
