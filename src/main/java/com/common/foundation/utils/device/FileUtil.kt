package com.common.foundation.utils.device

import java.io.File

object FileUtil {

    /**
     * The whole file; empty when it can't be read.
     */
    fun readFileAsString(path: String): String {
        return try {
            File(path).readText()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The value of the first line of the form key + separator + value; empty when there is none.
     */
    fun readFileAsString(path: String, key: String, separator: String): String {
        return readFileAsString(path).lineSequence()
            .firstOrNull { it.startsWith(key + separator) }
            ?.substring(key.length + separator.length)
            .orEmpty()
    }
}
