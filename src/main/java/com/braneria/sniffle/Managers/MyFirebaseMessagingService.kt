/*
 * Handles incoming Firebase data messages by saving the raw payload, turning the data map into a
 * PayLoad, an Intent, a title and a body, and then either updating live screens or posting a
 * system notification. Control runs onMessageReceived, processRemoteMessage, createDeepLinkIntent,
 * then handleNotification, which picks a path from whether the app process is in the foreground.
 * Live screens are reached through the static delegates in the companion object, which other code
 * must set. createDeepLinkIntent also writes the top-level isProviderFlow and notificationType
 * globals. Taps and dismissals of posted notifications arrive as broadcasts at
 * NotificationActionReceiver.
 */
package com.braneria.sniffle.Managers

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Activities.MainActivity
import com.braneria.sniffle.Interfaces.ChatHistoryDelegate
import com.braneria.sniffle.Interfaces.MainActivityDelegate
import com.braneria.sniffle.Models.PayLoad
import com.braneria.sniffle.ProviderFlow.ProviderFlowBaseActivity
import com.braneria.sniffle.R

import kotlin.random.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        SessionManager.getInstance().setStrings(this, "onMessageReceived", "remoteMessage.data")
        val payloadJson = remoteMessage.data["user_info"]
        // The raw user_info JSON is saved as "last_notification" before it is parsed, so it is
        // kept even if parsing throws.
        payloadJson?.let { SessionManager.getInstance().setStrings(this, "last_notification", it) }
        val notificationData = processRemoteMessage(remoteMessage)
        handleNotification(notificationData)
    }

    private fun processRemoteMessage(remoteMessage: RemoteMessage): NotificationData {
        val userInfo = remoteMessage.data["user_info"]
        // user_info JSON wins; when it is missing or blank a PayLoad is built from flat keys,
        // where a missing or non-numeric user_id becomes 0 and missing text becomes "". For
        // example, {"user_id":"abc","message_type":"chat"} gives user_id 0 and type "chat".
        val payload = if (!userInfo.isNullOrBlank()) {
            gson.fromJson(userInfo, PayLoad::class.java)
        } else {
            PayLoad(
                user_id = remoteMessage.data["user_id"]?.toIntOrNull() ?: 0,
                message_type = remoteMessage.data["message_type"] ?: "",
                msg = remoteMessage.data["msg"] ?: "",
                target_page = remoteMessage.data["target_page"] ?: ""
            )
        }

        val intent = createDeepLinkIntent(payload).apply {
            // A Service is not an activity context, so NEW_TASK is needed to start an activity
            // from this intent; CLEAR_TOP reuses an existing instance and closes activities above
            // it.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("msg_type", payload?.message_type)
            putExtra("user_id", payload?.user_id.toString())
            putExtra("msg", payload?.user_id.toString())
            putExtra("target_page", payload?.user_id.toString())
            putExtra("notification_data", userInfo)
            putExtra("is_from_notification", true)
        }
        // Blank or missing title falls back to the app name; a blank body falls back to the
        // payload's msg, then to "".
        val title = if (!remoteMessage.data["title"].isNullOrBlank()) remoteMessage.data["title"] else getString(R.string.app_name)
        val body = if (!remoteMessage.data["body"].isNullOrBlank()) remoteMessage.data["body"] else payload?.msg ?: ""

        return NotificationData(intent, payload, title, body)
    }

    private fun createDeepLinkIntent(payload: PayLoad?): Intent {
        // Side effect before routing: the global notificationType gets the message type, or "Xyz"
        // when the payload or its type is null.
        notificationType = payload?.message_type ?: "Xyz"
        return when (payload?.message_type) {
            "chat" -> {
                Intent(this, MainActivity::class.java).apply {
                    putExtra("open_chat", true)
                    try{
                        // The badge count is stored as a string; a missing or non-numeric value
                        // counts as 0, so the first chat message stores "1". This runs for every
                        // chat message, whatever the app state, because the intent is always
                        // built.
                        val badgeCount = (SessionManager.getInstance().getStrings(this@MyFirebaseMessagingService, "badgeCount")?.toIntOrNull() ?: 0) + 1
                        SessionManager.getInstance().setStrings(this@MyFirebaseMessagingService, "badgeCount", badgeCount.toString())
                        updateBadge?.updateBadgeCount()
                        messages?.refreshChatAndMoodList(isLoader = false)
                    }catch (e:Exception){}
                }
            }
            "mood" -> {
                Intent(this, MainActivity::class.java).apply {
                    putExtra("open_mood", true)
                }
            }
            "owner" -> {
                // The global isProviderFlow is only ever set to true in this file.
                isProviderFlow = true
                Intent(this, ProviderFlowBaseActivity::class.java).apply {
                    putExtra("target_page", "available_job")
                }
            }
            else -> Intent(this, MainActivity::class.java)
        }
    }

    private fun handleNotification(notificationData: NotificationData) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Creating the channel on each message is harmless: Android keeps an existing channel's
        // importance, sound and vibration and only updates its name and description.
        createNotificationChannel(notificationManager)

        // Background and closed states always post a notification; in the foreground, chat and
        // mood messages update screens instead.
        when (getAppState()) {
            AppState.FOREGROUND -> handleForegroundMessage(notificationData)
            AppState.BACKGROUND, AppState.CLOSED -> showNotification(notificationManager, notificationData)
        }
    }

    private fun getAppState(): AppState {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list is treated as a closed app.
        val runningAppProcesses = activityManager.runningAppProcesses ?: return AppState.CLOSED
        val packageName = packageName

        // The first pass needs our process at foreground importance; only if none matches does the
        // second pass report any running process with our name as background.
        for (process in runningAppProcesses) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                process.processName == packageName) {
                return AppState.FOREGROUND
            }
        }

        for (process in runningAppProcesses) {
            if (process.processName == packageName) {
                return AppState.BACKGROUND
            }
        }

        return AppState.CLOSED
    }

    private fun createNotificationChannel(notificationManager: NotificationManager) {
        val soundUri = Uri.parse("android.resource://$packageName/${R.raw.incoming_message}")
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()

        // IMPORTANCE_HIGH allows heads-up display; on Android 8 and later the channel's sound and
        // vibration apply instead of the builder's, and the builder must use this same channel ID.
        val channel = NotificationChannel(
            getString(R.string.default_notification_channel_id),
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = CHANNEL_DESC
            enableLights(true)
            lightColor = ContextCompat.getColor(applicationContext, R.color.btnColor)
            setSound(soundUri, audioAttributes)
            enableVibration(true)
            vibrationPattern = VIBRATION_PATTERN
        }

        notificationManager.createNotificationChannel(channel)
    }

    private fun showNotification(notificationManager: NotificationManager, notificationData: NotificationData) {
        // A random value from 0 to 2999 serves as both notification ID and click request code; two
        // messages that draw the same value replace each other.
        val notificationID = Random.nextInt(3000)
        
        // Broadcast sent to NotificationActionReceiver when the notification is tapped
        val contentIntent = Intent(this, NotificationActionReceiver::class.java).apply {
            action = "com.braneria.sniffle.NOTIFICATION_CLICKED"
            putExtra("notification_id", notificationID)
            // Gson writes a null payload as the JSON text "null", so the receiver must handle that
            // case.
            putExtra("notification_data", gson.toJson(notificationData.payload))
        }
        
        // Broadcast sent to NotificationActionReceiver when the notification is dismissed
        val deleteIntent = Intent(this, NotificationActionReceiver::class.java).apply {
            action = "com.braneria.sniffle.NOTIFICATION_DISMISSED"
            putExtra("notification_id", notificationID)
            putExtra("notification_data", gson.toJson(notificationData.payload))
        }
        
        // PendingIntent for notification click
        val pendingIntent = android.app.PendingIntent.getBroadcast(
            this,
            notificationID,
            contentIntent,
            android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE
        )
        
        // PendingIntent for notification dismiss
        val deletePendingIntent = android.app.PendingIntent.getBroadcast(
            this,
            notificationID + 1, // Different request code to avoid conflicts
            deleteIntent,
            android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE
        )

        val notificationBuilder = NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setDefaults(Notification.DEFAULT_ALL)
            .setVibrate(VIBRATION_PATTERN)
            .setContentTitle(notificationData.title)
            .setContentText(notificationData.body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent) // Triggers our receiver on click
            .setDeleteIntent(deletePendingIntent) // Triggers our receiver on dismiss
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_MESSAGE)
            .apply {
                setColor(ContextCompat.getColor(applicationContext, R.color.btnColor))
            }

        notificationManager.notify(notificationID, notificationBuilder.build())
    }

    private fun handleForegroundMessage(notificationData: NotificationData) {
        val payload = notificationData.payload
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Mood refreshes the list with a loader and posts nothing; chat updates badge and list
        // only; every other type is still shown as a notification. A null delegate skips the
        // refresh.
        when (payload?.message_type) {
            "mood" -> messages?.refreshChatAndMoodList(isLoader = true)
            "chat" -> handleChatMessage()
            else -> showNotification(notificationManager, notificationData)
        }
    }

    private fun handleChatMessage() {
        // Exceptions from the delegates are swallowed so they cannot stop message handling. The
        // badge was already counted when the deep-link intent was built.
        try {
            updateBadge?.updateBadgeCount()
            messages?.refreshChatAndMoodList(isLoader = false)
        }catch (e: Exception){

        }
    }

    /**
     * Carries the parsed pieces from processRemoteMessage to the foreground and notification
     * handlers.
     */
    private data class NotificationData(
        val intent: Intent,
        val payload: PayLoad?,
        val title: String?,
        val body: String?
    )


    private enum class AppState {
        FOREGROUND, BACKGROUND, CLOSED
    }

    companion object {
        private const val CHANNEL_NAME = "MyNotificationProcess"
        private const val CHANNEL_DESC = "MyChatNotification"
        private val VIBRATION_PATTERN = longArrayOf(0, 500)
        /**
         * A lenient parser that also accepts loosely formed JSON in user_info; one instance is
         * shared by every call.
         */
        private val gson: Gson = GsonBuilder().setLenient().create()
        /**
         * Static hooks to live screens, set from outside; while null, the refresh or badge update
         * is skipped.
         */
        var messages: ChatHistoryDelegate? = null
        var updateBadge: MainActivityDelegate? = null
    }


}
