/*
 * Drives ChatActivity's bottom menu against the stub API through the helpers of ChatScreenTest.
 * Each test opens the chat, waits for the tutor's opening line and then picks a MenuType. The
 * hints and translate tests take the most recently shown dialog of the matching class, click rows
 * and buttons inside it, and poll with waitFor until the screen, the played-audio list and Room's
 * stored rows agree. playedAudio is called before the chat opens, so it logs every media source
 * handed over from then on.
 */
package com.solravan.ai.feature.chat

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solravan.ai.R
import com.solravan.ai.feature.chat.dialog.HintsDialog
import com.solravan.ai.feature.chat.dialog.TranslateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/**
 * Issue 10's menu jobs (hints, translate what I want to say, change topic) and taking the last message back to edit.
 */
@RunWith(AndroidJUnit4::class)
class ChatMenuTest : ChatScreenTest() {
    /**
     * Opens the hints menu and returns its dialog once three hints are both in the adapter and
     * laid out as child views; callers use getChildAt(1), so waiting only on itemCount would not
     * be enough.
     */
    private fun ChatActivity.openHints(): Dialog {
        openMenu(MenuType.HINTS)
        val dialog = ShadowDialog.getShownDialogs().last { it is HintsDialog }
        val hints = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the hints") { hints.isShown && hints.adapter!!.itemCount == 3 && hints.childCount == 3 }
        return dialog
    }

    @Test
    fun aHintIsPlayedTranslatedAndSentAsMyMessage() {
        val played = playedAudio()
        val chat = openChat().get()
        val opening = waitForOpeningLine(chat)
        val dialog = chat.openHints()
        val hints = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // Child 1 is the middle of the three hints, and its text is read from the row view the
        // user sees.
        val hint = hints.getChildAt(1).findViewById<TextView>(R.id.tvMsg).text.toString()
        // the stub's hints take up a word of the tutor's last line, sent as the history
        assertTrue(hint, opening.msgText.contains(hint.substringAfter("about ").trimEnd('?')))
        hints.getChildAt(1).findViewById<View>(R.id.ivPlay).performClick()
        // The reading counts only when the latest media source, fetched back from the stub,
        // contains the hint's text.
        waitFor("the hint's reading") { played.lastOrNull()?.let { spoken(it).contains(hint) } == true }
        hints.getChildAt(1).findViewById<View>(R.id.ivTranslate).performClick()
        val translation = hints.getChildAt(1).findViewById<TextView>(R.id.tvTranslateMsg)
        // the account has no native language, so the app asks for Chinese
        val expected = post("api/transform/v1.3/translateText", mapOf("text" to hint, "targetLang" to "Chinese")).get("data").asString
        // The expected text comes from asking the stub the same translation directly, so the check
        // holds whatever text the stub returns.
        waitFor("the hint's translation") { translation.isShown && translation.text.toString() == expected }
        hints.getChildAt(1).findViewById<View>(R.id.btnSend).performClick()
        // Sending adds two turns: index 1 is the hint as the user's message and index 2 the AI's
        // reply, which counts only once its stored text is non-empty.
        waitFor("the reply") { chat.shown().size == 3 && stored().size == 3 && stored()[2].msgText.isNotEmpty() }
        assertFalse(dialog.isShowing)
        assertTrue(chat.shown()[1].isFromUser())
        assertEquals(listOf(hint, hint), listOf(chat.shown()[1].msgText, stored()[1].msgText))
        assertTrue(chat.shown()[2].isFromAi())
    }

    @Test
    fun anAnswerRecordedInTheHintsIsSentAsMyVoiceMessage() {
        val chat = openChatWithMicrophone()
        val dialog = chat.openHints()
        dialog.findViewById<View>(R.id.ivRecord).performClick()
        waitFor("the recording") { dialog.findViewById<View>(R.id.lavSendVoice).isShown }
        // The microphone gives a tone only while recording, so the pause gives the recording some
        // length before it is sent.
        Thread.sleep(1500)
        dialog.findViewById<View>(R.id.lavSendVoice).performClick()
        // Three turns are expected: the opening line, the voice message at index 1 and a reply.
        waitFor("the voice turn") { chat.shown().size == 3 && stored().size == 3 }
        assertFalse(dialog.isShowing)
        assertTrue(chat.shown()[1].isAudioTypeForUser())
    }

    @Test
    fun whatIWantToSayIsTranslatedAndPlayed() {
        val played = playedAudio()
        val chat = openChat().get()
        waitForOpeningLine(chat)
        chat.openMenu(MenuType.TRANSLATE)
        val dialog = ShadowDialog.getShownDialogs().last { it is TranslateDialog }
        dialog.findViewById<EditText>(R.id.etInput).setText("我 想要 咖啡")
        // The typed text is translated when tvTranslate is clicked, the result appears in tvMsg,
        // and ivPlay then reads that result aloud.
        dialog.findViewById<View>(R.id.tvTranslate).performClick()
        val shown = dialog.findViewById<TextView>(R.id.tvMsg)
        waitFor("the translation") { shown.isShown }
        assertEquals("i want coffee", shown.text.toString())

        dialog.findViewById<View>(R.id.ivPlay).performClick()
        waitFor("the reading") { played.lastOrNull()?.let { spoken(it).contains("i want coffee") } == true }
    }

    @Test
    fun topicChangeIsStoredAndShownAsTheTutorsMessage() {
        val chat = openChat().get()
        waitForOpeningLine(chat)
        chat.openMenu(MenuType.TOPIC)  // offered in free talk, topic id 0 as openChat gives
        // The count of 2 is taken over all adapter rows, not only the user and AI turns, and Room
        // must hold exactly the opening line and the new topic.
        waitFor("the new topic") { chat.messages().size == 2 && stored().size == 2 }
        val topic = chat.shown()[1]
        assertTrue(topic.isFromAi())
        assertTrue(topic.msgText, topic.msgText.startsWith("Let's talk about something new"))
        assertEquals(topic.msgText, stored()[1].msgText)
        // texts only collects visible TextViews, so the topic must be on screen in the second
        // bubble and not just in the adapter.
        assertTrue(topic.msgText in texts(chat.bubble(1)))
    }
}
