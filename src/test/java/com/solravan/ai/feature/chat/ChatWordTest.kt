/*
 * Exercises two actions on the tutor's opening line: looking up one of its words, and the blur and
 * copy buttons of its bubble. The look-up test clicks the bubble, takes the second ClickableSpan
 * of its text, and follows the LookupWordDialog through translation, read-aloud, saving and
 * unsaving, and the explanation. Saved state is checked both on the drawable and through the
 * stub's checkWordStatus. The blur test toggles the blur view twice and reads the copied text back
 * from the system clipboard.
 */
package com.solravan.ai.feature.chat

import android.content.ClipboardManager
import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.common.foundation.utils.md5
import com.google.gson.JsonParser
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.feature.chat.dialog.LookupWordDialog
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Issue 10's word look-up (job 5) and blur / copy of an AI reply (job 10), from ChatActivity against the stub API.
 */
@RunWith(AndroidJUnit4::class)
class ChatWordTest : ChatScreenTest() {

    /** The stub's answer to checkWordStatus: is the word saved for this account? */
    private fun savedOnServer(word: String): Boolean {
        // The query carries the word URL-encoded, its md5 and the cached token, so it asks about
        // the account logged in by ChatScreenTest.
        val query = "word=${URLEncoder.encode(word, "UTF-8")}&md5=${word.md5()}&token=${CacheManager.token}"
        val response = JsonParser.parseString(URL(server.baseUrl + "api/userCollect/v1/checkWordStatus?$query").readText()).asJsonObject
        return response.get("data").asBoolean
    }

    @Test
    fun aWordOfAnAiReplyIsLookedUpSavedAndExplained() {
        val played = playedAudio()
        val chat = openChat().get()
        waitForOpeningLine(chat)
        // The bubble's root is clicked before the spans are read, then more than two clickable
        // spans are required and the second in text order is used.
        chat.bubble(0).findViewById<View>(R.id.clRoot).performClick()
        val tvMsg: TextView = chat.bubble(0).findViewById(R.id.tvMsg)
        val text = tvMsg.text as Spanned
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertTrue(spans.size > 2)
        val span = spans[1]
        // The word is the exact text the span covers, and it is used both for the sheet's title
        // and for the stub queries.
        val word = text.substring(text.getSpanStart(span), text.getSpanEnd(span))
        span.onClick(tvMsg)
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<LookupWordDialog>().last()
        assertTrue(dialog.isShowing)
        val sheet = dialog.findViewById<View>(R.id.mainContainer)!!
        assertEquals(word, sheet.findViewById<TextView>(R.id.tvWord).text.toString())

        // the account has no native language, so the app asks for Chinese
        val expected = post("api/transform/v1.3/translateText", mapOf("text" to word, "targetLang" to "Chinese")).get("data").asString
        // As in the menu tests, the expected translation is taken from the stub itself.
        waitFor("the translation") { sheet.findViewById<TextView>(R.id.tvWordTranslate).text.toString() == expected }

        sheet.findViewById<View>(R.id.ivPlay).performClick()
        // the stub's WAV carries its text in an ICMT chunk
        waitFor("the reading") { played.any { spoken(it).substringAfter("ICMT").drop(4).trimEnd('\u0000') == word } }

        val like = sheet.findViewById<ImageView>(R.id.like_img)
        waitFor("the saved state") { like.isShown }
        like.performClick()
        // Saving must show both on the server and as the like_selected drawable, and the second
        // click must undo both.
        waitFor("the word saved") { savedOnServer(word) && shadowOf(like.drawable).createdFromResId == R.drawable.like_selected }
        like.performClick()
        waitFor("the word unsaved") { !savedOnServer(word) && shadowOf(like.drawable).createdFromResId == R.drawable.like_normal }

        sheet.findViewById<View>(R.id.learnAboutWordContainer).performClick()
        val content = sheet.findViewById<TextView>(R.id.content)
        // The explanation must be visible and begin with the word itself.
        waitFor("the word explained") { content.isShown && content.text.startsWith(word) }
    }

    @Test
    fun anAiReplyIsBlurredAndCopied() {
        val chat = openChat().get()
        val opening = waitForOpeningLine(chat)
        // The blur view starts hidden and each ivHide click flips it; the asserts follow each
        // click directly, without waitFor.
        val blur = chat.bubble(0).findViewById<View>(R.id.shapeBlurView)
        assertFalse(blur.isShown)
        chat.bubble(0).findViewById<View>(R.id.ivHide).performClick()
        assertTrue(blur.isShown)
        chat.bubble(0).findViewById<View>(R.id.ivHide).performClick()
        assertFalse(blur.isShown)

        chat.bubble(0).findViewById<View>(R.id.ivCopy).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first clip item must be the opening line's full message text.
        assertEquals(opening.msgText, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
