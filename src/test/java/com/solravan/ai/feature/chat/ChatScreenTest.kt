/*
 * Base class for the Robolectric chat tests. Before each test it signs up and logs in a fresh
 * account on the stub server over plain HTTP, then puts the user and token in CacheManager so
 * ChatActivity works as that account. Subclasses open the chat with openChat and compare the
 * adapter's rows from messages() and shown() with Room's rows from stored(). They wait with
 * waitFor, which runs the main looper between checks. playedAudio and openChatWithMicrophone
 * replace Robolectric's media and microphone sources, so they must run before the actions whose
 * audio they should see.
 */
package com.solravan.ai.feature.chat

import android.Manifest
import android.app.Application
import android.content.Intent
import android.media.AudioRecord
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.solravan.ai.R
import com.solravan.ai.TestStub
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.User
import com.solravan.ai.data.db.AppDatabase
import com.solravan.ai.data.db.ChatMessage
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.chat.adapter.ChatMessageAdapter
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * What the chat tests share: a fresh account, ChatActivity opened as Launch opens it, its messages and Room's rows.
 */
abstract class ChatScreenTest {
    /**
     * Every request path is appended to this server's baseUrl.
     */
    protected val server = TestStub.server

    protected val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * logIn sets this value, and stored() uses it to filter Room's rows.
     */
    protected var userId = 0L

    /** A new account per test, so each starts with an empty conversation. */
    @Before
    fun logIn() {
        // A random UUID keeps each email unused, so signup always creates a new account.
        val email = "chat-${UUID.randomUUID()}@example.com"
        val password = "0123456789abcdef0123456789abcdef"
        post("api/user/sendEmailVerifyCode", mapOf("email" to email, "password" to password))
        // The verification code is read back from the stub instead of from a mailbox.
        post("api/user/signup", mapOf("email" to email, "password" to password, "code" to server.sentCode(email)))
        val session = post("api/user/login", mapOf("email" to email, "password" to password)).getAsJsonObject("data")
        userId = session.getAsJsonObject("user").get("id").asLong
        CacheManager.user = User(id = userId, email = email)
        CacheManager.token = session.get("token").asString
    }

    /**
     * Sends the body as JSON and fails the test with the whole response unless errCode is 0. HTTP
     * error statuses surface as an IOException from inputStream instead.
     */
    protected fun post(path: String, body: Map<String, Any?>): JsonObject {
        val connection = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        val response = JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
        assertEquals(response.toString(), 0, response.get("errCode").asInt)
        return response
    }

    /**
     * Polls for up to 20 seconds. Each round first runs the main looper's pending work so posted
     * UI updates reach the views, then checks the condition, then sleeps 20 ms.
     */
    protected fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Starts ChatActivity with topic id 0, and setup() takes it through create, start and resume
     * before returning.
     */
    protected fun openChat(): ActivityController<ChatActivity> =
        Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra(ChatActivity.KEY_TOPIC_ID, 0)).setup()

    /**
     * Returns all adapter rows, including any that are neither user nor AI turns; shown() drops
     * those.
     */
    protected fun ChatActivity.messages(): List<ChatMessage> =
        (findViewById<RecyclerView>(R.id.recyclerView).adapter as ChatMessageAdapter).mDatas

    protected fun ChatActivity.shown(): List<ChatMessage> = messages().filter { it.isFromUser() || it.isFromAi() }

    /**
     * Blocks on Room's query for this user's English chat rows and sorts them by sequence, so
     * indexes line up with shown().
     */
    protected fun stored(): List<ChatMessage> = runBlocking {
        AppDatabase.getInstance(app).chatMessageDao().getChatMessages(userId.toString(), "null", 0, "English")
    }.sortedBy { it.sequence }

    protected fun waitForOpeningLine(chat: ChatActivity): ChatMessage {
        // Both the screen and Room must hold exactly one turn, so a later reply cannot be mistaken
        // for the opening line.
        waitFor("the opening line") { chat.shown().size == 1 && stored().size == 1 }
        return chat.shown()[0]
    }

    /** Types [text] into the chat's input and sends it. */
    protected fun ChatActivity.send(text: String) {
        findViewById<EditText>(R.id.etInput).setText(text)
        findViewById<View>(R.id.ivSend).performClick()
    }

    /**
     * The holder is looked up among laid-out views, so this throws if the row at that position is
     * not attached.
     */
    protected fun ChatActivity.bubble(position: Int): View =
        findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    protected fun ChatActivity.openMenu(type: MenuType) {
        // Menu items are matched by a view tag equal to the MenuType, and first() throws when no
        // attached child carries it.
        val menu = findViewById<RecyclerView>(R.id.menu_recycler)
        (0 until menu.childCount).map { menu.getChildAt(it) }.first { it.tag == type }.performClick()
    }

    /**
     * Walks the views depth first, so texts come in layout order, and a hidden view adds nothing
     * from itself or its children.
     */
    protected fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Every audio URL or path that a MediaPlayer is handed from now on, each played as half a second of sound;
     * AudioPlayManager starts idle, as in a fresh process. (Robolectric's DataSource keeps its string private.)
     */
    protected fun playedAudio(): List<String> {
        val played = mutableListOf<String>()
        val source = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }
        // Each prepared source is logged and reported as 500 ms long with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { played += source.get(it) as String; ShadowMediaPlayer.MediaInfo(500, 0) }
        AudioPlayManager.release()
        return played
    }

    /** What the stub's speech at [url] says: its WAV carries the text. */
    protected fun spoken(url: String): String = String(URL(url).readBytes(), Charsets.UTF_8)

    /** The chat past its opening line, with a microphone (Robolectric's AudioRecord) that hears a tone. */
    protected fun openChatWithMicrophone(): ChatActivity {
        // Each AudioRecord the app creates gets its own Microphone, whose sample counter starts at
        // zero.
        ShadowAudioRecord.setSourceProvider { Microphone(it) }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        return openChat().get().also { waitForOpeningLine(it) }
    }

    /** Records for [ms] with the chat's record button and ends the recording with [finish]: send, or close. */
    protected fun ChatActivity.record(ms: Long, finish: Int = R.id.lavSendVoice) {
        findViewById<View>(R.id.ivRecord).performClick()
        // The sleep starts only once the recording panel is visible, so ms measures time spent
        // recording rather than time spent opening the panel.
        waitFor("the recording panel") { findViewById<View>(R.id.clAudioRecord).visibility == View.VISIBLE }
        Thread.sleep(ms)
        findViewById<View>(finish).performClick()
    }

    /** A 440 Hz tone while the recorder records; nothing once it is stopped. */
    protected class Microphone(private val record: AudioRecord) : ShadowAudioRecord.AudioRecordSource {
        /**
         * The running sample index keeps the sine continuous across reads.
         */
        private var sample = 0
        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
            if (record.recordingState != AudioRecord.RECORDSTATE_RECORDING) return 0
            // Sleeps for as long as the requested frames last: bytes / 2 per 16-bit sample /
            // channels * 1000 / sample rate. For example, 4410 bytes of mono at 22050 Hz gives 100
            // ms.
            Thread.sleep(sizeInBytes / 2 / record.channelCount * 1000L / record.sampleRate) // as fast as a microphone gives it
            for (i in 0 until sizeInBytes / 2) {
                // The tone is computed at 22050 Hz whatever the recorder's rate, with amplitude
                // 3000, and written little-endian, low byte first.
                val value = (Math.sin(2 * Math.PI * 440 * sample++ / 22050) * 3000).toInt()
                audioData[offsetInBytes + 2 * i] = value.toByte()
                audioData[offsetInBytes + 2 * i + 1] = (value shr 8).toByte()
            }
            // An odd size is rounded down to whole 16-bit samples, so 4411 bytes reports 4410.
            return sizeInBytes / 2 * 2
        }
    }

}
