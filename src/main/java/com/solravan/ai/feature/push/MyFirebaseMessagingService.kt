/*
 * Receives Firebase Cloud Messaging callbacks. Incoming messages are only written to the log, and
 * each refreshed registration token is handed to FirebaseManager.
 */
package com.solravan.ai.feature.push

import android.content.Intent
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solravan.ai.sdks.FirebaseManager

/**
 * FireBase推送消息
 *
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        const val TAG = "FCM_PUSH"
        const val DEBUG = true;
    }

    /**
     * The message is not acted on beyond logging. DEBUG is a compile-time constant set to true, so
     * every message's sender and data map reach the log.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (DEBUG) Log.d(
            TAG,
            "onMessageReceived>>" + "from:" + remoteMessage.from + ",data:" + remoteMessage.data
        )
    }

    /**
     * Firebase calls this when a token is issued or rotated, and this is the only place the
     * service passes the token on.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        FirebaseManager.onNewToken(token)
    }

    private fun notifyPush(notifyId: Int, channelId: String, notificationBuilder: NotificationCompat.Builder) {

    }

    private fun sendNotification(noti: RemoteMessage.Notification, intent: Intent) {

    }
}
