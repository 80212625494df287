/*
 * Room database over the single chat_message table, reached through getInstance, which builds it
 * lazily once and then reuses it. Opening an older file at version 1 or 2 runs the registered
 * migrations in sequence up to version 3, and queries are allowed on the main thread. Enum and
 * recognition fields of ChatMessage are stored through the two registered converter classes.
 */
package com.solravan.ai.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [ChatMessage::class], version = 3)
@TypeConverters(TypeConvert::class, VoiceRecognizeRetConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun chatMessageDao(): ChatMessageDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * A version-1 database is upgraded by applying mig1_2 and then mig2_3.
         */
        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "solravan-db"
            ).allowMainThreadQueries()
                .addMigrations(mig1_2)
                .addMigrations(mig2_3)
                .build()
        }

        /**
         * audio_path is NOT NULL with a default so existing rows get a value, while the two result
         * columns stay nullable.
         */
        private val mig1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE chat_message ADD COLUMN audio_path TEXT NOT NULL DEFAULT \"\";")
                database.execSQL("ALTER TABLE chat_message ADD COLUMN grammar_check_ret INTEGER;")
                database.execSQL("ALTER TABLE chat_message ADD COLUMN voice_recognize_ret TEXT;")
            }
        }

        private val mig2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The -1 and 'English' defaults match the ChatMessage field defaults, so migrated
                // rows read like freshly created ones.
                database.execSQL("ALTER TABLE chat_message ADD COLUMN previous_message_id INTEGER NOT NULL DEFAULT -1;")
                database.execSQL("ALTER TABLE chat_message ADD COLUMN message_id INTEGER NOT NULL DEFAULT -1;")
                database.execSQL("ALTER TABLE chat_message ADD COLUMN previous_sequence INTEGER NOT NULL DEFAULT -1;")
                database.execSQL("ALTER TABLE chat_message ADD COLUMN sequence INTEGER NOT NULL DEFAULT -1;")
                database.execSQL("ALTER TABLE chat_message ADD COLUMN learn_language TEXT NOT NULL DEFAULT 'English';")
            }
        }

        fun getInstance(context: Context): AppDatabase {
            // The unlocked read is the fast path; the second check inside the lock stops two
            // racing threads from both building, and @Volatile makes the stored instance visible
            // to other threads.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also {
                    INSTANCE = it
                }
            }
        }
    }
}
