package com.solravan.ai

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stub.api.StubApiServer
import java.time.Duration

/**
 * The stand-in backend (stubs/server) for the tests: one server for the whole run, started on a free port, and the
 * setting that points the app at it; Firebase initialised as on a device. Touch [server] before anything loads
 * ApiManager (it reads the base URL once).
 */
object TestStub {
    val server: StubApiServer by lazy {
        initFirebase()  // API errors are reported to Crashlytics
        StubApiServer.start(0).also { System.setProperty("solravan.api.base", it.baseUrl) }
    }

    /**
     * Robolectric runs no manifest providers: do once what FirebaseInitProvider does on a device. The JVM has no
     * default uncaught-exception handler (Android has one), and Crashlytics hands crashes on to it.
     */
    fun initFirebase() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext<Context>())
    }

    /** Runs the main looper (and its delayed tasks) until [done] holds: network replies arrive from other threads. */
    fun waitFor(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", done())
    }
}
