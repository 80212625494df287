/*
 * Opens each remaining screen and background service the way the app does and checks one behaviour
 * of each against the stub server. Screens reached through a static start helper are opened by
 * open, which runs that helper from a bare host activity and builds the activity it started from
 * the recorded intent. The main looper only runs when a test drives it, so tests idle it after any
 * step that posts work.
 */
package com.solravan.ai.feature

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.common.foundation.push.PushMessagingService
import com.common.foundation.web.H5UrlManager
import com.common.foundation.web.WebViewActivity
import com.common.foundation.web.WebViewFragment
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage
import com.solravan.ai.R
import com.solravan.ai.TestStub
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LearnLanguage
import com.solravan.ai.dot.TrackEventLib
import com.solravan.ai.feature.audio.TestAudioActivity
import com.solravan.ai.feature.billing.GiftCodeActivity
import com.solravan.ai.feature.billing.PremiumPlanActivity
import com.solravan.ai.feature.billing.PremiumPurchaseActivity
import com.solravan.ai.feature.home.setting.SettingsActivity
import com.solravan.ai.feature.home.topic.TopicDetailActivity
import com.solravan.ai.feature.login.SplashActivity
import com.solravan.ai.feature.preferences.PreferencesActivity
import com.solravan.ai.feature.preferences.fragment.NativeLanguageFragment
import com.solravan.ai.feature.role.SwitchRoleActivity
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.sdks.FirebaseManager
import com.solravan.ai.widget.BgDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** Issue 11's screens and background jobs, each opened the way the app opens it. */
@RunWith(AndroidJUnit4::class)
class RemainingScreensTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Reading TestStub.server at construction starts the shared stub, sets the base URL property
     * and initialises Firebase before any test body runs.
     */
    private val stub = TestStub.server

    /**
     * Runs main-looper tasks that fall due within the next 600 ms of clock time, delayed posts
     * included; it does not wait for background threads.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** Runs the app's own launcher from a screen ([start] gets it) and opens the screen it asked for. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(start: (Activity) -> Unit): T {
        // A plain Activity serves as host: Robolectric records the intent the helper starts
        // instead of launching it, and nextStartedActivity takes that intent off.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        val intent = shadowOf(host).nextStartedActivity
        // The class name in the intent's component picks the activity class, and the same intent
        // is passed on, so the screen receives the extras the helper put in.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    @Test
    fun premiumAndGiftCodeScreensStayUnpaid() {
        val plan = open<PremiumPlanActivity> { PremiumPlanActivity.start(it) }
        assertTrue(plan.binding.premiumLayout.background is BgDrawable)
        val purchase = open<PremiumPurchaseActivity> { PremiumPurchaseActivity.start(it) }
        idle()
        // Play Billing is not on this device: no purchase flow starts and the screen stays as it is.
        assertNull(shadowOf(purchase).nextStartedActivity)
        assertTrue(!purchase.isFinishing && purchase.binding.popTv.text.isNotEmpty())
        val gift = open<GiftCodeActivity> { GiftCodeActivity.start(it) }
        gift.binding.backImg.performClick()
        assertTrue(gift.isFinishing)
    }

    @Test
    fun pushMessageShowsItsNotificationAndNewTokenIsKept() {
        // The manifest must register exactly one service in this package for the FCM
        // MESSAGING_EVENT action.
        val registered = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(PushMessagingService::class.java.name, registered.single().serviceInfo.name)
        val service = Robolectric.setupService(PushMessagingService::class.java)
        service.onNewToken("token-1")
        assertEquals("token-1", FirebaseManager.mFcmToken)
        // The RemoteMessage is built from a raw bundle in the FCM data format, with the gcm.n.
        // keys supplying the notification flag, title and body.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Time to practise"); putString("gcm.n.body", "Emma is waiting")
        }))
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Time to practise", shown.extras.getString(Notification.EXTRA_TITLE))
        // Tapping the notification must open SplashActivity, which the content intent's saved
        // intent names.
        assertEquals(SplashActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun analyticsAndCrashReportsWorkOffline() {
        // TestStub initialised FirebaseApp from the app's resources, as FirebaseInitProvider does on a device.
        assertEquals(app.getString(R.string.project_id), FirebaseApp.getInstance().options.projectId)
        // No network is reachable here; the test passes as long as logging an event and recording
        // an exception throw nothing.
        TrackEventLib.logEvent("ConversationNumber", Bundle().apply { putInt("chatType", 1) })
        FirebaseCrashlytics.getInstance().recordException(Exception("offline"))
    }

    @Test
    fun h5PageReadsToolbarOptionsAndFailsOverToReload() {
        // With hideTitleBar=0 in the query, the page's custom toolbar is expected to stay visible.
        val url = H5UrlManager.PRIVACY_URL + "?hideTitleBar=0&hideMenu=1"
        val activity = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent(app, WebViewActivity::class.java).putExtra("url", url)).setup().get()
        val page = activity.supportFragmentManager.findFragmentById(R.id.fl_webview_container) as WebViewFragment
        val web = page.binding.flWebViewContainer.getChildAt(0) as WebView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals(View.VISIBLE, page.binding.customToolbarLayout.visibility)
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; calling the client's onReceivedError directly
        // acts as a failed load, which must show the failure view until reload hides it and
        // reloads the WebView once.
        shadowOf(web).webViewClient.onReceivedError(web, -2, "net::ERR_INTERNET_DISCONNECTED", url)
        assertEquals(View.VISIBLE, page.binding.webViewFailed.visibility)
        page.binding.buttonFailReload.performClick()
        assertEquals(View.GONE, page.binding.webViewFailed.visibility)
        assertEquals(1, shadowOf(web).reloadInvocations)
    }

    @Test
    fun settingsNativeLanguageChoiceIsCachedAndShown() {
        // The controller is kept, not just the activity, so the settings screen can later be
        // paused and resumed to show the cached choice.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        settings.get().binding.clNativeLanguage.performClick()
        // The row click starts PreferencesActivity; the recorded intent builds the real screen,
        // whose only fragment is the native-language list.
        val preferences = Robolectric.buildActivity(PreferencesActivity::class.java, shadowOf(settings.get()).nextStartedActivity).setup().get()
        idle()
        val page = preferences.supportFragmentManager.fragments.single() as NativeLanguageFragment
        // The row at adapter position 0 is expected to be Chinese, and choosing it finishes the
        // preferences screen.
        page.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(preferences.isFinishing)
        // Pausing and resuming gives the settings screen the chance to reread its description from
        // the cache.
        settings.pause().resume()
        assertEquals("Chinese", settings.get().binding.tvNativeLanguageDesc.text.toString())
    }

    @Test
    fun tutorPickerLoadsRolesAndGoesOnToPreferences() {
        // The picker starts with a cached learn language with id 1 and name English.
        CacheManager.cacheLearnLanguage(LearnLanguage("", 1, "English"))
        val picker = Robolectric.buildActivity(SwitchRoleActivity::class.java, Intent(app, SwitchRoleActivity::class.java)
            .putExtra(SwitchRoleActivity.FROM, SwitchRoleActivity.FROM_INIT_SET)).setup().get()
        // The roles come from the stub on another thread, so the test polls until the picker has a
        // selected role.
        TestStub.waitFor("the roles") { picker.mSelectedRoles != null }
        picker.binding.btnContinue.performClick()
        // Continue must cache the picker's selected role and start PreferencesActivity, passing
        // the FROM_INIT_SET origin on under PreferencesActivity.FROM.
        assertEquals(picker.mSelectedRoles!!.id, CacheManager.getSelectedRoles()!!.id)
        val next = shadowOf(picker).nextStartedActivity
        assertEquals(PreferencesActivity::class.java.name, next.component!!.className)
        assertEquals(SwitchRoleActivity.FROM_INIT_SET, next.getIntExtra(PreferencesActivity.FROM, 0))
    }

    @Test
    fun topicDetailShowsTheTopicFromTheServer() {
        // The launcher takes only the topic id; the wait below ends when the stub's title for that
        // topic is shown.
        val topic = open<TopicDetailActivity> { Launch.skipTopicDetailActivity(it, 101) }
        TestStub.waitFor("the topic") { topic.binding.title.text.toString() == "Ordering coffee" }
        // The stub's topic 101 suggests two words and one line.
        assertEquals(3, topic.binding.sentenceList.adapter!!.itemCount)
        assertTrue(topic.binding.goals.text.isNotEmpty())
    }

    @Test
    fun audioTestScreenPlaysItsSample() {
        val sample = "https://cdn.example/oss/upload/audio/mp3/e953571b1ba44398b227b71651442812.mp3"
        // Registers a 3000 ms duration and a 10 ms preparation delay for the sample URL, so the
        // shadow player can prepare that source with no download.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sample), ShadowMediaPlayer.MediaInfo(3000, 10))
        var player: MediaPlayer? = null
        // The create listener captures whichever MediaPlayer the screen creates, so its state can
        // be checked after the click.
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        Robolectric.buildActivity(TestAudioActivity::class.java).setup().get().binding.btnPlayAudio.performClick()
        // Idling 600 ms passes the 10 ms preparation delay, which lets the player finish preparing
        // and start.
        idle()
        assertTrue(player!!.isPlaying)
    }
}
