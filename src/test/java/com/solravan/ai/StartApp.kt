package com.solravan.ai

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stub.api.StubApiServer
import java.time.Duration

/**
 * The README's start (not one of the tests: surefire's default names leave it out): the stub API first, then the app
 * the way Android starts it — the Application from the manifest, then the launcher activity — following each screen
 * that it starts and printing its visible texts. -Dstart.seconds sets how long it runs (default 20).
 */
@RunWith(AndroidJUnit4::class)
class StartApp {
    companion object {
        // The setting must be in place before ApiManager is first loaded.
        private val server: StubApiServer = StubApiServer.start(Integer.getInteger("stub.port", 0)).also {
            System.setProperty("solravan.api.base", it.baseUrl)
        }
    }

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        TestStub.initFirebase()
        println("start: application ${app.javaClass.name}, stub API at ${server.baseUrl}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 20)
        while (System.currentTimeMillis() < end) {
            intent?.let { next ->
                val activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<out Activity>, next)
                    .setup().get()
                idle()
                println("screen: ${activity.javaClass.simpleName}")
                texts(activity.window.decorView).forEach { println("  | $it") }
            }
            idle()
            intent = shadowOf(app).nextStartedActivity
        }
        server.stop()
    }

    private fun idle() {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
