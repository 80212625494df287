/*
 * Runs a block and returns its result; for a throwable the filter accepts, returns the handler's
 * result, and rethrows any throwable the filter rejects.
 */
@file:JvmName("ExceptionExpand")

package com.common.foundation.utils.expand

inline fun <R> tryCatchBlock(
    block: () -> R,
    filter: (Throwable) -> Boolean = { true },
    debugThrow: Boolean = true,
    handler: (Throwable) -> R? = { null }
): R? {
    return try {
        block()
    } catch (e: Throwable) {
        if (filter(e)) {
            handler(e)
        } else {
            throw e
        }
    }
}
