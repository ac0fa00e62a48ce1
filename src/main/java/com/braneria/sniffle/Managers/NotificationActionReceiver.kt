/*
 * Handles taps on and dismissals of the app's notifications, which carry the push payload as JSON
 * and a notification id in intent extras. onReceive routes by action. A click parses the payload
 * and opens the matching screen, while dismissing a chat notification lowers the stored badge
 * count. Both paths cancel the notification afterwards, even when the JSON is missing or cannot be
 * parsed, because parse errors are caught and logged.
 */
package com.braneria.sniffle.Managers

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Activities.MainActivity
import com.braneria.sniffle.Models.PayLoad
import com.braneria.sniffle.ProviderFlow.ProviderFlowBaseActivity

class NotificationActionReceiver : BroadcastReceiver() {

    /**
     * These are the action strings onReceive matches and the extra keys both handlers read;
     * senders must use these exact values.
     */
    companion object {
        const val ACTION_NOTIFICATION_DISMISSED = "com.braneria.sniffle.NOTIFICATION_DISMISSED"
        const val ACTION_NOTIFICATION_CLICKED = "com.braneria.sniffle.NOTIFICATION_CLICKED"
        const val EXTRA_NOTIFICATION_DATA = "notification_data"
        const val EXTRA_NOTIFICATION_ID = "notification_id"
    }

    // Configure Gson for lenient parsing
    private val gson = GsonBuilder()
        .setLenient()
        .create()

    /**
     * Any other action is ignored and nothing is cancelled.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            ACTION_NOTIFICATION_DISMISSED -> {
                handleNotificationDismiss(context, intent)
            }
            ACTION_NOTIFICATION_CLICKED -> {
                handleNotificationClick(context, intent)
            }
        }
    }

    private fun handleNotificationClick(context: Context, intent: Intent) {
        // Defaults to -1 when the extra is absent; cancel is still called with that value.
        val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1)
        val notificationJson = intent.getStringExtra(EXTRA_NOTIFICATION_DATA)

        notificationJson?.let {
            try {
                // Deserialize notification data back to Payload
                val pushNotification = gson.fromJson(notificationJson, PayLoad::class.java)

                // Pick the activity to open based on the notification type
                val activityIntent = if (pushNotification.target_page?.contains("available_job") == true) {
                    // A target_page containing "available_job" takes precedence over message_type,
                    // and this branch adds none of the msg_type, user_id or notification_data
                    // extras.
                    Intent(context, ProviderFlowBaseActivity::class.java).apply {
                        // NEW_TASK is required to start an activity from a receiver's non-Activity
                        // context; CLEAR_TOP closes the activities above an existing instance of
                        // the target in that task.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        putExtra("target_page", "available_job")
                    }
                } else {
                    // Chooses the screen and its flag extra by message_type; unknown or null types
                    // fall back to plain MainActivity.
                    when (pushNotification.message_type) {
                        "chat" -> {
                            Intent(context, MainActivity::class.java).apply {
                                putExtra("open_chat", true)
                            }
                        }
                        "owner" -> {
                            Intent(context, ProviderFlowBaseActivity::class.java).apply {
                                putExtra("target_page", "available_job")
                            }
                        }
                        "provider" -> {
                            Intent(context, MainActivity::class.java)
                        }
                        "mood" -> {
                            Intent(context, MainActivity::class.java).apply {
                                putExtra("open_mood", true)
                            }
                        }
                        else -> {
                            Intent(context, MainActivity::class.java)
                        }
                    }.apply {
                        // Applied to whichever intent the when produced, so every message_type
                        // path gets the same flags, the sender's id and the original JSON.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        putExtra("msg_type", pushNotification.message_type)
                        putExtra("user_id", pushNotification.user_id.toString())
                        putExtra("is_from_notification", true)
                        putExtra("notification_data", notificationJson)
                    }
                }

                context.startActivity(activityIntent)
            } catch (e: Exception) {
                // Catches both parse failures and startActivity failures, so the cancel below
                // still runs.
                Log.e("NotificationReceiver", "Error handling notification click", e)
            }
        }

        // Dismiss the notification
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId)
    }

    private fun handleNotificationDismiss(context: Context, intent: Intent) {
        val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1)
        val notificationJson = intent.getStringExtra(EXTRA_NOTIFICATION_DATA)

        notificationJson?.let {
            try {
                val pushNotification = gson.fromJson(notificationJson, PayLoad::class.java)

                // Decrement the chat badge count when a chat notification is dismissed
                if (pushNotification.message_type == "chat") {
                    // The badge count is stored as a string; missing or non-numeric values count
                    // as 0.
                    val currentCount = SessionManager.instance.getStrings(context, "badgeCount")?.toIntOrNull() ?: 0
                    // Keeps the count from going below zero.
                    if (currentCount > 0) {
                        SessionManager.instance.setStrings(context, "badgeCount", (currentCount - 1).toString())
                    }
                }
            } catch (e: Exception) {
                Log.e("NotificationReceiver", "Error handling notification dismiss", e)
            }
        }

        // Clear the notification
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId)
    }
}
