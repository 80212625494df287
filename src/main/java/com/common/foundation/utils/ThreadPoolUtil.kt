package com.common.foundation.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadPoolUtil {
    private val executorService: ExecutorService = Executors.newCachedThreadPool()

    /**
     * Runs [runnable] on a pool thread that carries [name] while it runs.
     */
    fun executor(name: String, runnable: Runnable) {
        executorService.execute {
            val thread = Thread.currentThread()
            val poolName = thread.name
            thread.name = name
            try {
                runnable.run()
            } finally {
                thread.name = poolName
            }
        }
    }
}
