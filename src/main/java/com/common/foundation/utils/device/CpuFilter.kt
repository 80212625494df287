/*
 * Accepts only files named "cpu" plus exactly one digit; null becomes non-matching.
 */
package com.common.foundation.utils.device

import java.io.File
import java.io.FileFilter
import java.util.regex.Pattern

class CpuFilter : FileFilter {

    override fun accept(pathname: File?): Boolean {
        return Pattern.matches("cpu[0-9]", pathname?.name ?: "")
    }
}
