/*
 * Stores two chat messages through LocalChatRepository on an in-memory Room database and reads
 * them back. It checks the generated ids, the later updates, the order of the query result, and
 * that the grammar and voice-recognition fields come back equal through Room's converters.
 */
package com.solravan.ai.data.db

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solravan.ai.data.bean.GrammarCheckRet
import com.solravan.ai.data.bean.VoiceRecognizeRet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ChatMessageRoomTest {

    @Test
    fun chatMessagesAreStoredWithGeneratedIdsAndReadBackThroughTheConverters() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        val repository = LocalChatRepository(database.chatMessageDao())
        val recognizeRet = VoiceRecognizeRet(90, 80, 70, 60, emptyList(), "https://example.invalid/a.mp3")

        val firstId = repository.insertChatMessage(ChatMessage(uid = "1", roleId = "2", topicId = 3, msgText = "hi",
            messageId = 11, sequence = 5, grammarCheckRet = GrammarCheckRet.FAIL, voiceRecognizeRet = recognizeRet))
        // The second message is inserted without messageId, grammar or voice fields; the next two
        // calls use its row id to set its messageId to 12 and its grammar result to OK.
        val secondId = repository.insertChatMessage(ChatMessage(uid = "1", roleId = "2", topicId = 3, msgText = "there", sequence = 6))
        repository.updateChatMessage(secondId, 12)
        repository.updateGrammarCheckRet(GrammarCheckRet.OK.value, secondId)

        val messages = repository.getChatMessages("1", "2", 3)
        // The query returns the newer row first: secondId, then firstId.
        assertEquals(listOf(secondId, firstId), messages.map { it.msgId })
        assertEquals(GrammarCheckRet.FAIL, messages[1].grammarCheckRet)
        assertEquals(recognizeRet, messages[1].voiceRecognizeRet)
        assertEquals(GrammarCheckRet.OK, messages[0].grammarCheckRet)
        assertNull(messages[0].voiceRecognizeRet)
        // For topic 3, the last-message info is the second row, with messageId 12 from the update
        // and sequence 6.
        val last = repository.getLastChatMsgIdInfo(3)!!
        assertEquals(12, last.messageId)
        assertEquals(6, last.sequence)
        database.close()
    }
}
