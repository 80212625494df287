/*
 * Wraps navigation to the app's screens: each Launch method builds an explicit Intent for one
 * activity, sometimes with int extras, and passes it to the top-level launch helper. That helper
 * starts the intent from whatever Context it is given. The extra keys are string literals, so they
 * must match the names the target screens read. Callers may pass an application or service
 * context, because launch adds the new-task flag for any non-Activity context.
 */
package com.solravan.ai.feature.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.solravan.ai.feature.about.ContactUsActivity
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.chat.setting.ChatSettingActivity
import com.solravan.ai.feature.home.HomeActivity
import com.solravan.ai.feature.home.topic.TopicDetailActivity
import com.solravan.ai.feature.login.IntroActivity
import com.solravan.ai.feature.login.LoginActivity
import com.solravan.ai.feature.preferences.PreferencesActivity

object Launch{
    fun skipLoginActivity(context: Context){
        launch(context, LoginActivity::class.java, Intent(context, LoginActivity::class.java))
    }

    fun skipIntroActivity(context: Context){
        launch(context, IntroActivity::class.java, Intent(context, IntroActivity::class.java))
    }

    /**
     * Both extras fall back to 1 when omitted, so a bare call still sends key_item_id=1 and
     * from=1.
     */
    fun skipPreferencesActivity(context: Context, itemId: Int = 1, from: Int = 1){
        val intent = Intent(context, PreferencesActivity::class.java).apply {
            putExtra("key_item_id", itemId)
            putExtra("from", from)
        }
        launch(context, PreferencesActivity::class.java, intent)
    }

    fun skipHomeActivity(context: Context){
        launch(context, HomeActivity::class.java, Intent(context, HomeActivity::class.java))
    }

    /**
     * topicId has no default here, unlike the chat and chat-setting launchers, where an omitted
     * topicId sends 0.
     */
    fun skipTopicDetailActivity(context: Context, topicId: Int){
        val intent = Intent(context, TopicDetailActivity::class.java).apply {
            putExtra("key_topic_id", topicId)
        }
        launch(context, TopicDetailActivity::class.java, intent)
    }

    /**
     * The default topicId of 0 is still written as an extra, so key_topic_id is present on every
     * intent built here.
     */
    fun skipChatActivity(context: Context, topicId : Int = 0){
        val intent = Intent(context, ChatActivity::class.java).apply {
            putExtra("key_topic_id", topicId)
        }
        launch(context, ChatActivity::class.java, intent)
    }

    fun skipChatSettingActivity(context: Context, topicId: Int = 0){
        val intent = Intent(context, ChatSettingActivity::class.java).apply {
            putExtra("key_topic_id", topicId)
        }
        launch(context, ChatSettingActivity::class.java, intent)
    }

    fun skipContactUsActivity(context:Context){
        launch(context, ContactUsActivity::class.java, Intent(context, ContactUsActivity::class.java))
    }

}

/**
 * The given intent is used unchanged when it is non-null, and clazz only builds a bare intent when
 * intent is null. Every Launch method passes both, so clazz has no effect on those calls.
 */
fun <T> launch(context: Context, clazz: Class<T>, intent: Intent? = null){
    val launchIntent = intent ?: Intent().apply { setClass(context, clazz) }
    // Starting from a non-Activity context requires a new task
    if(context !is Activity){
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(launchIntent)
}
