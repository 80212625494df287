/*
 * Handles Firebase Cloud Messaging callbacks. It turns messages that carry a notification payload
 * into system notifications that open the app's launch activity, and it passes refreshed
 * registration tokens to FirebaseManager. onMessageReceived picks the launch intent,
 * sendNotification builds the PendingIntent and the notification content, and notifyPush registers
 * the channel before posting. Data-only messages are only logged.
 */
package com.common.foundation.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.common.foundation.permission.isOverSVersion
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solravan.ai.R
import com.solravan.ai.sdks.FirebaseManager
import kotlin.random.Random

class PushMessagingService : FirebaseMessagingService() {

    companion object {
        const val TAG = "FCM_PUSH"
        const val DEBUG = true
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (DEBUG) {
            Log.d(TAG, "onMessageReceived>>from:${remoteMessage.from},data:${remoteMessage.data}")
        }
        // Nothing is shown when the payload has no notification part or the package has no launch
        // activity.
        remoteMessage.notification?.let { noti ->
            packageManager.getLaunchIntentForPackage(packageName)?.let { sendNotification(noti, it) }
        }
    }

    private fun sendNotification(noti: RemoteMessage.Notification, intent: Intent) {
        // The random value in [0, Int.MAX_VALUE) is used as both the notification id and the
        // PendingIntent request code, so each notification gets its own PendingIntent. If two ids
        // happen to match, the newer notification replaces the older one.
        val notifyId = Random.nextInt(Int.MAX_VALUE)
        if (DEBUG) {
            Log.d(TAG, "notifyId:${notifyId}")
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // When isOverSVersion() is true the PendingIntent is immutable, as recent Android versions
        // require a mutability flag. Otherwise FLAG_ONE_SHOT lets it fire only once.
        val flag =
            if (isOverSVersion()) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
        val pendingIntent = PendingIntent.getActivity(
            this, notifyId, intent, flag
        )
        // The same id is passed to notifyPush, so the builder and the channel created there always
        // match.
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(this, channelId)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.notification_icon)
                .setContentTitle(noti.title)
                .setStyle(NotificationCompat.BigTextStyle().bigText(noti.body))
                .setColor(getResources().getColor(R.color.color_push))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
        notifyPush(notifyId, channelId, notificationBuilder)
    }

    private fun notifyPush(
        notifyId: Int,
        channelId: String,
        notificationBuilder: NotificationCompat.Builder
    ) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so this call
            // is repeated for every message without duplicating the channel.
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(notifyId, notificationBuilder.build())
    }

    /**
     * Called when the FCM registration token is created or refreshed.
     */
    override fun onNewToken(token: String) {
        if (DEBUG) {
            Log.d(TAG, "Refreshed token")
        }
        // The log records only that a refresh happened, not the token value.
        FirebaseManager.onNewToken(token)
    }
}
