/*
 * Follows the pronunciation practice for a sent voice message, with English as the learning
 * language and automatic speech assessment switched on. A three-second recording is sent, scored
 * by the stub, and shown with dotted underlines on its low words. Clicking the earliest underline
 * opens CheckGrammarDialog, whose score and per-word colours must match the stored
 * voiceRecognizeRet. The test then plays the tutor's reading and the user's own recording, and
 * records a new try that must score higher. The @After hook switches assessment off again.
 */
package com.solravan.ai.feature.chat

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LearnLanguage
import com.solravan.ai.feature.chat.dialog.CheckGrammarDialog
import com.solravan.ai.widget.DottedLineSpan
import com.solravan.ai.widget.ScoreView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Issue 10, job 3: practising the pronunciation of a sent voice message (CheckGrammarDialog's pronunciation tab).
 */
@RunWith(AndroidJUnit4::class)
class ChatPronunciationTest : ChatScreenTest() {
    @After
    fun autoSpeechAssessmentOff() = CacheManager.setAutoSpeechAssessment(false)

    @Test
    fun lowScoringWordOpensItsScoreReadingAndARecordingScoredAgain() {
        // English matches the language filter that stored() passes to Room.
        CacheManager.cacheLearnLanguage(LearnLanguage("", 1, "English"))
        CacheManager.setAutoSpeechAssessment(true)
        val played = playedAudio()
        val chat = openChatWithMicrophone()

        // Three seconds are too long for "(voice message, 3.x seconds)": the stub scores each word low.
        val start = System.currentTimeMillis()
        chat.record(3000)
        shadowOf(Looper.getMainLooper()).idle()
        // This is the wall time in seconds from pressing record until the main looper has run the
        // send. The length in the message may exceed it by under half a second, so 3.2 s recorded
        // allows up to 3.6 s heard.
        val recorded = (System.currentTimeMillis() - start) / 1000.0
        waitFor("the scored voice turn") { chat.shown().size == 3 && stored()[1].voiceRecognizeRet != null }
        val mine = chat.shown()[1]
        // The heard length is the first run of digits and dots in the message text.
        val heard = Regex("[0-9.]+").find(mine.msgText)!!.value.toDouble()
        assertTrue("an MP3 of $heard s from $recorded s of recording", heard < recorded + 0.5)

        val bubbleText = chat.bubble(1).findViewById<TextView>(R.id.tvMsg)
        waitFor("the underlined words") { (bubbleText.text as Spanned).getSpans(0, bubbleText.length(), DottedLineSpan::class.java).isNotEmpty() }
        val spans = bubbleText.text as Spanned
        // The underline that starts earliest marks the first low-scoring word, and exactly one
        // ClickableSpan must cover the same range.
        val lowWord = spans.getSpans(0, spans.length, DottedLineSpan::class.java).minBy { spans.getSpanStart(it) }
        spans.getSpans(spans.getSpanStart(lowWord), spans.getSpanEnd(lowWord), ClickableSpan::class.java).single().onClick(bubbleText)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getShownDialogs().last { it is CheckGrammarDialog }
        val score = dialog.findViewById<ScoreView>(R.id.score_view)
        val words = dialog.findViewById<TextView>(R.id.content_tv)

        val scored = stored()[1].voiceRecognizeRet!!
        // The test waits until the view holds a non-negative score, then requires it to equal the
        // stored total.
        waitFor("the score") { score.score >= 0 }
        assertEquals(scored.totalScore, score.score)
        val red = app.getColor(R.color.c_f63f3f)
        // There must be one red ForegroundColorSpan per scored word, in text order.
        assertEquals(scored.wordList.map { red }, colours(words))

        // The tutor's reading of the sentence, then my own recording.
        waitFor("the tutor's reading") {
            // The click sits inside the poll, so it is retried until the latest played source's
            // content holds the message text followed by a NUL character.
            dialog.findViewById<View>(R.id.official_layout).performClick()
            played.lastOrNull()?.let { spoken(it).contains(mine.msgText + "\u0000") } == true
        }
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<View>(R.id.self_layout).performClick()
        // The user's own recording is played straight from the message's audio URL.
        assertEquals(mine.msgAudioUrl, played.last())

        // A new try, about as long as the sentence: uploaded, scored higher, coloured anew.
        dialog.findViewById<View>(R.id.ivRecord).performClick()
        Thread.sleep(1300)
        dialog.findViewById<View>(R.id.send_voice_img).performClick()
        // The wait ends on any change of score, and the next assert then requires the score to
        // rise.
        waitFor("the new score") { score.score != scored.totalScore }
        assertTrue(score.score > scored.totalScore)
        assertNotEquals(scored.wordList.map { red }, colours(words))
    }

    /**
     * These are the foreground colours of the dialog's word text, sorted by span start so they
     * line up with wordList.
     */
    private fun colours(text: TextView): List<Int> = (text.text as Spanned).let { spans ->
        spans.getSpans(0, spans.length, ForegroundColorSpan::class.java).sortedBy { spans.getSpanStart(it) }.map { it.foregroundColor }
    }
}
