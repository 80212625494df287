/*
 * Checks grammar results in a chat: sent messages get a good or needs-work verdict under the
 * bubble, low-scoring spoken words get underlined, and the correction dialog shows, copies and
 * translates the details from the stub. English is cached as the learn language before each test.
 */
package com.solravan.ai.feature.chat

import android.content.ClipboardManager
import android.content.Context
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.GrammarCheckRet
import com.solravan.ai.data.bean.LearnLanguage
import com.solravan.ai.feature.chat.dialog.CheckGrammarDialog
import com.solravan.ai.widget.DottedLineSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/**
 * Issue 10's grammar jobs: the automatic verdict on a sent message, and the correction details.
 */
@RunWith(AndroidJUnit4::class)
class ChatGrammarTest : ChatScreenTest() {
    @Before
    fun learnEnglish() {
        CacheManager.cacheLearnLanguage(LearnLanguage("", 1, "English"))
    }

    private fun ChatActivity.verdict(position: Int) = bubble(position).findViewById<TextView>(R.id.correction_tv)

    @Test
    fun sentMessagesGetAVerdictAndLowScoringWordsAnUnderline() {
        // Automatic speech assessment is switched on so the spoken turn gets word scores.
        CacheManager.setAutoSpeechAssessment(true)
        val chat = openChatWithMicrophone()
        chat.send("I like to travel by train.")
        // Position 1 is my typed message, since position 0 is the opening line; this sentence is
        // expected to be judged OK.
        waitFor("the good verdict") { stored().size == 3 && stored()[1].grammarCheckRet == GrammarCheckRet.OK && chat.verdict(1).isShown }
        assertEquals(app.getString(R.string.good_job), chat.verdict(1).text.toString())

        chat.record(1500)
        // The spoken turn sits at position 3, after the first reply, and its verdict is expected
        // to be FAIL.
        waitFor("the spoken turn's verdict") { stored().size == 5 && stored()[3].grammarCheckRet == GrammarCheckRet.FAIL && chat.verdict(3).isShown }
        assertEquals(app.getString(R.string.needs_work), chat.verdict(3).text.toString())
        val scores = stored()[3].voiceRecognizeRet!!.wordList
        assertTrue(scores.isNotEmpty())
        val text = chat.bubble(3).findViewById<TextView>(R.id.tvMsg).text as Spanned
        val underlined = text.getSpans(0, text.length, DottedLineSpan::class.java).map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }
        // Exactly the words scored under 60, in order, must carry a DottedLineSpan, with each
        // span's start and end cutting out one word.
        assertEquals(scores.filter { it.totalScore < 60 }.map { it.word }, underlined)
    }

    @Test
    fun correctionIconShowsTheDetailsToCopyAndTranslate() {
        val chat = openChat().get()
        waitForOpeningLine(chat)
        // This sentence is expected to come back with a correction.
        chat.send("i like a apple")
        waitFor("the verdict") { stored().size == 3 && chat.verdict(1).isShown }
        chat.verdict(1).performClick()
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<CheckGrammarDialog>().last().window!!.decorView
        // a result that arrives while the pronunciation tab is open is shown on the way back
        dialog.findViewById<View>(R.id.rb_pronunciation).performClick()
        waitFor("the result") { dialog.findViewById<TextView>(R.id.tvError).text.toString() == "i like a apple" }
        // The wait below needs both the progress view hidden and the reason shown, so it does not
        // end while the details are still loading.
        dialog.findViewById<View>(R.id.rb_grammar).performClick()
        waitFor("the details") { !dialog.findViewById<View>(R.id.progress).isShown && dialog.findViewById<View>(R.id.tvReason).isShown }
        assertEquals("i like a apple", dialog.findViewById<TextView>(R.id.tvError).text.toString())
        assertEquals("I like an apple.", dialog.findViewById<TextView>(R.id.tvRight).text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.tvReason).text.contains("an"))
        assertEquals("I like an apple.", dialog.findViewById<TextView>(R.id.tvBetter).text.toString())

        // The copy icon puts the corrected sentence on the clipboard as the first clip item.
        dialog.findViewById<View>(R.id.correct_copy_img).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("I like an apple.", clipboard.primaryClip!!.getItemAt(0).text.toString())

        dialog.findViewById<View>(R.id.iv_translate).performClick()
        val translation = dialog.findViewById<TextView>(R.id.tvTranslateMsg)
        waitFor("the translation") { translation.isShown }
        // The translation must match the stub's reply text exactly.
        assertEquals("我 喜欢 an apple", translation.text.toString())
    }
}
