/*
 * Drives ChatActivity end to end against the stub API and its Room store. It covers the opening
 * line, text and voice turns, reopening a conversation, recording limits, reply playback, settings
 * and clearing, translation, saving and erasing. Replies arrive from other threads, so tests poll
 * with waitFor, and most checks compare the shown list with the rows from stored(). A custom
 * MediaPlayer shadow keeps the playback speed that the stock shadow drops.
 */
package com.solravan.ai.feature.chat

import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.WordType
import com.solravan.ai.feature.SavedActivity
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.chat.setting.ChatSettingActivity
import com.solravan.ai.feature.home.topic.LikeViewModel
import com.solravan.ai.widget.account.SwitchConfirmDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/**
 * Issue 9's jobs, each from ChatActivity against the stub API and Room.
 */
@RunWith(AndroidJUnit4::class)
class ChatActivityTest : ChatScreenTest() {
    @Test
    fun openingLineIsStoredAndShown() {
        val chat = openChat().get()
        val opening = waitForOpeningLine(chat)
        assertTrue(opening.isFromAi())
        assertTrue(opening.msgText, opening.msgText.startsWith("Hi, I'm"))
        // The opening line's text and server messageId must both match the first stored row.
        assertEquals(opening.msgText, stored()[0].msgText)
        assertEquals(opening.messageId, stored()[0].messageId)
    }

    @Test
    fun textTurnShowsAndStoresTheReplyInOrder() {
        val chat = openChat().get()
        val opening = waitForOpeningLine(chat)
        chat.send("I like to travel by train")
        // Three entries are the opening line, my message and the reply; the wait ends only once
        // the reply row holds text, not merely once three rows exist.
        waitFor("the reply") { chat.shown().size == 3 && stored().size == 3 && stored()[2].msgText.isNotEmpty() }

        val shown = chat.shown()
        assertEquals(listOf(opening.msgText, "I like to travel by train"), shown.take(2).map { it.msgText })
        assertTrue(shown[1].isFromUser() && shown[2].isFromAi())
        val rows = stored()
        assertEquals(shown.map { it.msgText }, rows.map { it.msgText })
        // each message continues the one before it
        assertEquals(rows[0].sequence, rows[1].previousSequence)
        assertEquals(rows[1].sequence, rows[2].previousSequence)
        // The reply also links back to my message's messageId, not only to its sequence.
        assertEquals(rows[1].messageId, rows[2].previousMessageId)
    }

    @Test
    fun aReopenedConversationShowsItsHistoryInOrderAndContinuesFromItsLatestReply() {
        // total counts the opening line and each turn adds two entries, so the first turn ends at
        // 3 and the next at 5.
        fun ChatActivity.say(text: String, total: Int) {
            send(text)
            waitFor("the reply to $text") { shown().size == total && stored().size == total && stored().all { it.msgText.isNotEmpty() } }
        }
        val first = openChat()
        first.get().also { waitForOpeningLine(it) }.say("A large latte please", 3)
        // The first activity goes through pause, stop and destroy, so the second openChat has to
        // rebuild the conversation from what was stored.
        first.pause().stop().destroy()

        val chat = openChat().get()
        // The three-entry history must come back in stored order before anything new is sent.
        waitFor("the history") { chat.shown().size == 3 }
        assertEquals(stored().map { it.msgText }, chat.shown().map { it.msgText })
        chat.say("With oat milk", 5)
        val rows = stored()
        assertEquals(rows.map { it.msgText }, chat.shown().map { it.msgText })
        assertEquals("With oat milk", rows[3].msgText)
        // The new message links to the latest reply, row 2, by messageId, and the new reply links
        // to the new message by both sequence and messageId.
        assertEquals(rows[2].messageId, rows[3].previousMessageId)
        assertEquals(rows[3].sequence, rows[4].previousSequence)
        assertEquals(rows[3].messageId, rows[4].previousMessageId)
    }

    @Test
    fun voiceTurnSendsAnMp3() {
        val chat = openChatWithMicrophone()
        chat.record(1500)
        waitFor("the voice turn") { chat.shown().size == 3 && stored().size == 3 }

        val mine = chat.shown()[1]
        assertTrue(mine.isFromUser() && mine.isAudioTypeForUser())
        // Reading msgAudioUrl back over HTTP fetches the uploaded audio bytes.
        val upload = (URL(mine.msgAudioUrl).openConnection() as HttpURLConnection).inputStream.use { it.readBytes() }
        // An MP3 starts either with an ID3 tag or with an MPEG frame sync: byte 0xFF followed by a
        // byte whose top three bits are all set.
        val id3 = upload.size > 3 && String(upload, 0, 3) == "ID3"
        val frameSync = upload.size > 2 && upload[0] == 0xFF.toByte() && (upload[1].toInt() and 0xE0) == 0xE0
        assertTrue("the upload is not an MP3", id3 || frameSync)

        // a second recording gets its own file and leaves the first one's alone
        val first = File(stored()[1].audioPath).readBytes()
        // The first file's bytes were read before this second recording, so any overwrite of that
        // file would show in the comparison below.
        chat.record(1500)
        waitFor("the second voice turn") { chat.shown().size == 5 && stored().size == 5 }
        assertNotEquals(stored()[1].audioPath, stored()[3].audioPath)
        assertArrayEquals(first, File(stored()[1].audioPath).readBytes())
    }

    @Test
    fun aRecordingUnderASecondIsTooShortAndCloseCancelsOne() {
        val chat = openChatWithMicrophone()
        val panel = chat.findViewById<View>(R.id.clAudioRecord)
        // 300 ms is under one second, so the recording must end with the too-short toast and send
        // nothing.
        chat.record(300)
        waitFor("the recording's end") { panel.visibility != View.VISIBLE }
        assertEquals(app.getString(R.string.record_too_short_hint), ShadowToast.getTextOfLatestToast())
        // The toast record is cleared so the next check sees only toasts shown after it.
        ShadowToast.reset()
        // Ending a 1500 ms recording with ivClose cancels it: no toast appears, and only the
        // opening line stays listed and stored.
        chat.record(1500, R.id.ivClose)
        waitFor("the recording's end") { panel.visibility != View.VISIBLE }
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertEquals(1, chat.messages().size)  // nothing sent
        assertEquals(1, stored().size)
    }

    /** Robolectric's MediaPlayer leaves playback params to native code; this one keeps the speed it is given. */
    @Implements(MediaPlayer::class)
    class SpeedKeepingMediaPlayer : ShadowMediaPlayer() {
        @Implementation
        protected fun setPlaybackParams(params: PlaybackParams) {
            // Stores the speed on the companion field, so a test can read it even though the
            // player is created inside the activity.
            speed = params.speed
        }

        companion object {
            /**
             * Kept in the companion object, so it holds the last speed set until another call
             * overwrites it.
             */
            var speed = 0f
        }
    }

    @Test
    @Config(shadows = [SpeedKeepingMediaPlayer::class])
    fun replyIsPlayedAtTheSetSpeedAndPausedAndResumed() {
        val played = playedAudio()
        // Auto-play is off, so the opening line plays only when its play icon is tapped.
        CacheManager.setAutoPlay(false)
        // The "slow" setting is expected to reach the player as a speed of 0.75.
        CacheManager.setAudioSpeed("slow")
        var player: MediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        val chat = openChat().get()
        val opening = waitForOpeningLine(chat)
        // Reads the shadow state of the last player created, or null before any player exists.
        fun playing() = player?.let { shadowOf(it).state }

        chat.bubble(0).findViewById<View>(R.id.ivPlay).performClick()
        waitFor("the reply to play") { playing() == ShadowMediaPlayer.State.STARTED }
        // The played list must hold exactly one entry, the opening line's audio URL.
        assertEquals(listOf(opening.msgAudioUrl), played)
        assertEquals(0.75f, SpeedKeepingMediaPlayer.speed)
        // A second tap on the same icon pauses the player, and a third tap resumes it.
        chat.bubble(0).findViewById<View>(R.id.ivPlay).performClick()
        assertEquals(ShadowMediaPlayer.State.PAUSED, playing())
        chat.bubble(0).findViewById<View>(R.id.ivPlay).performClick()
        assertEquals(ShadowMediaPlayer.State.STARTED, playing())
    }

    @Test
    fun startingAnotherAudioTellsThePlayingOneThatItStopped() {
        playedAudio()
        var player: MediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        val events = mutableListOf<String>()
        // Each listener tags its callbacks with name, so events records the order of calls across
        // both items.
        fun item(name: String) = object : AudioPlayManager.PlayListener {
            override fun onPlayStart() { events += "$name start" }
            override fun onPlayStop() { events += "$name stop" }
            override fun onPlayPause() { events += "$name pause" }
        }
        AudioPlayManager.playAudio("${server.baseUrl}first.wav", item("first"))
        waitFor("the first to play") { player?.let { shadowOf(it).state } == ShadowMediaPlayer.State.STARTED }
        AudioPlayManager.playAudio("${server.baseUrl}second.wav", item("second"))
        // Starting the second audio must call the first one's onPlayStop before the second's
        // onPlayStart, with no pause event in between.
        assertEquals(listOf("first start", "first stop", "second start"), events)
    }

    @Test
    fun settingsAreSavedAndClearingGivesAFreshOpeningLine() {
        val chatController = openChat()
        val chat = chatController.get()
        val first = waitForOpeningLine(chat)
        chat.findViewById<View>(R.id.ivSetting).performClick()
        // The settings screen is built from the intent the gear icon started, and the chat is
        // paused and stopped as it would be behind another screen.
        val settings = Robolectric.buildActivity(ChatSettingActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        chatController.pause().stop()

        val autoPlay = CacheManager.isAutoPlay()
        // The expected blur value is the opposite of the cached one, because the switch click
        // toggles it.
        val blur = !CacheManager.isAutoBlur()
        settings.findViewById<View>(R.id.switchAutoPlay).performClick()
        settings.findViewById<View>(R.id.switchAutoBlur).performClick()
        settings.findViewById<View>(R.id.btnSlow).performClick()
        assertEquals(!autoPlay, CacheManager.isAutoPlay())
        assertEquals("slow", CacheManager.getAudioSpeed())
        // Idling runs the queued delivery before first.blurText is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(blur, first.blurText)  // the broadcast reaches the open conversation

        settings.findViewById<View>(R.id.flClearCache).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Clear cache asks for confirmation in a SwitchConfirmDialog, and its right button
        // confirms.
        ShadowDialog.getShownDialogs().last { it is SwitchConfirmDialog }.findViewById<View>(R.id.btn_right).performClick()
        waitFor("the cleared history") { stored().isEmpty() }

        // Restarting the stopped chat after clearing must fetch a new opening line, whose
        // messageId differs from the first and which is stored as the first row.
        chatController.restart().resume()
        val fresh = waitForOpeningLine(chatController.get())
        assertTrue(fresh.messageId != first.messageId)
        assertEquals(fresh.messageId, stored()[0].messageId)
        // The blur overlay on the new opening bubble is shown exactly when blur is on.
        assertEquals(blur, chat.bubble(0).findViewById<View>(R.id.shapeBlurView).isShown)
    }

    // ---- issue 10: the tools around the conversation ----

    @Test
    fun aiReplyIsTranslatedUnderItsBubble() {
        val chat = openChat().get()
        val opening = waitForOpeningLine(chat)
        // The wait ends when the message object receives translateContent; the same text must then
        // show under the bubble.
        chat.bubble(0).findViewById<View>(R.id.ivTranslate).performClick()
        waitFor("the translation") { !opening.translateContent.isNullOrEmpty() }
        val translation = chat.bubble(0).findViewById<TextView>(R.id.tvTranslateMsg)
        assertTrue(translation.isShown)
        assertEquals(opening.translateContent, translation.text.toString())
    }

    @Test
    fun savedReplyIsListedOnTheSavedScreenAndCanBeUnsaved() {
        // each screen, recreated as on a rotation, collects its view models' results only for its live views
        fun collectors(flow: Flow<*>) = (flow as MutableStateFlow<*>).subscriptionCount.value
        val chatScreen = openChat()
        waitForOpeningLine(chatScreen.get())
        chatScreen.recreate()
        val chat = chatScreen.get()
        waitFor("the history") { chat.shown().size == 1 }
        // collectors casts the flow to MutableStateFlow to read subscriptionCount; exactly one per
        // flow after recreate means the old activity's collectors were not kept.
        assertEquals(1, collectors(ViewModelProvider(chat)[LikeViewModel::class.java].likeRes))
        assertEquals(1, collectors(ViewModelProvider(chat)[ChatViewModel::class.java].revokeMessage))
        val opening = chat.shown()[0]
        chat.bubble(0).findViewById<View>(R.id.like_img).performClick()
        waitFor("the saved state") { opening.like }

        chat.openMenu(MenuType.SAVED)
        // The Saved menu entry starts SavedActivity, which is built as a controller so that it can
        // be recreated too.
        val savedScreen = Robolectric.buildActivity(SavedActivity::class.java, shadowOf(chat).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val pages = collectors(savedScreen.get().likeViewModel.text2Audio)
        assertTrue(pages > 0)
        savedScreen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The Saved screen keeps the same collector count across recreate, so subscriptions do not
        // pile up.
        assertEquals(pages, collectors(savedScreen.get().likeViewModel.text2Audio))
        val saved = savedScreen.get()
        // Depth-first search for a shown TextView with exactly the given text, returning the first
        // match or null.
        fun find(text: String, view: View = saved.window.decorView): View? = if (view is TextView && view.isShown && view.text.toString() == text) view
            else if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { find(text, view.getChildAt(it)) } else null
        find(app.getString(WordType.Line.resId))!!.performClick()  // the Lines tab
        waitFor("the saved line") { opening.msgText in texts(saved.window.decorView) }
        (find(opening.msgText)!!.parent as View).findViewById<View>(R.id.dislike_img).performClick()
        // The dislike icon tapped above is found in the same parent as the line's text, and
        // unsaving must remove that text from the page.
        waitFor("the unsaved line to leave the page") { find(opening.msgText) == null }
        // With its only saved line gone, the Lines tab shows the no_lines empty text.
        assertTrue(app.getString(R.string.no_lines) in texts(saved.window.decorView))
    }

    /** A text turn, then [choice] in the erase popup of my message: only the opening line is left. */
    private fun eraseATextTurn(choice: Int): ChatActivity {
        val chat = openChat().get()
        waitForOpeningLine(chat)
        chat.send("Where do you live")
        // The wait also requires my message's canDeleteMsg, because the erase icon is tapped right
        // after.
        waitFor("the reply") { chat.shown().size == 3 && stored().size == 3 && chat.shown()[1].canDeleteMsg }

        chat.bubble(1).findViewById<View>(R.id.erase_img).performClick()
        // The erase icon opens a popup window; choice is the id of the option tapped in it,
        // delete_tv or fix_tv.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(choice).performClick()
        waitFor("the turn taken away") { chat.shown().size == 1 && stored().size == 1 }
        return chat
    }

    @Test
    fun lastMessageIsDeletedWithItsReply() {
        val chat = eraseATextTurn(R.id.delete_tv)
        assertTrue(chat.shown()[0].isFromAi())
        // Deleting leaves the input empty, whereas fix_tv puts my text back for editing.
        assertEquals("", chat.findViewById<EditText>(R.id.etInput).text.toString())
    }

    @Test
    fun lastMessageIsTakenBackToEdit() {
        val input = eraseATextTurn(R.id.fix_tv).findViewById<EditText>(R.id.etInput)
        assertTrue(input.isShown)
        assertEquals("Where do you live", input.text.toString())
    }
}
