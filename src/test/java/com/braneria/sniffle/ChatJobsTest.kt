package com.braneria.sniffle

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.braneria.sniffle.Activities.MainActivity
import com.braneria.sniffle.Chat_Manager.MessageActivity
import com.braneria.sniffle.Fragments.isMessagesLoaderVisible
import com.braneria.sniffle.Managers.MyFirebaseMessagingService
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.isProviderFlow
import com.braneria.sniffle.Managers.notificationType
import com.braneria.sniffle.Models.UserAuthModel.AuthMainModel
import com.braneria.sniffle.ProviderFlow.ProviderFlowBaseActivity
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.shasin.notificationbanner.Banner
import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage
import io.agora.rtm.RtmRequestId
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Chat and push: a chat opened from a public profile (text, photo, location over the RTM stand-in,
 * kept by the server), the conversation list, and data messages as the host delivers them.
 */
class ChatJobsTest : AppTest() {

    private val http = OkHttpClient()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun forgetPushState() {
        // The service keeps the last message's type process-wide, and the home feed loads only
        // while it is unset; other tests in this JVM start from the app's initial state.
        notificationType = "Xyz"
        isProviderFlow = false
    }

    // ---------------------------------------------------------------- the other user

    /** Another user of the server, registered without touching this device's session. */
    private fun otherUser(): AuthMainModel {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("user_name", newEmail("peer")).addFormDataPart("password", "secret123")
            .addFormDataPart("register_with", "email").addFormDataPart("timezone", "UTC").build()
        return Gson().fromJson(call(null, Request.Builder().url(server.baseUrl() + "api/auth/register").post(body)), AuthMainModel::class.java)
    }

    private fun call(token: String?, b: Request.Builder): String {
        if (token != null) b.header("Authorization", "Bearer $token")
        return http.newCall(b.build()).execute().use { it.body!!.string() }
    }

    private fun get(token: String, path: String): JsonObject =
        Gson().fromJson(call(token, Request.Builder().url(server.baseUrl() + path)), JsonObject::class.java)

    /** The other user after naming themselves in their profile. */
    private fun named(user: AuthMainModel, name: String): AuthMainModel {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("name", name).build()
        call(user.token, Request.Builder().url(server.baseUrl() + "api/auth/add-dog").post(body))
        return user.copy(profileMain = user.profileMain!!.copy(name = name))
    }

    /** A text [from] sends [to] and saves, as the other user's app does. */
    private fun saved(from: AuthMainModel, to: AuthMainModel, text: String, read: Boolean) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("sender_id", "${from.profileMain!!.id}").addFormDataPart("reciever_id", "${to.profileMain!!.id}")
            .addFormDataPart("message", text).addFormDataPart("is_read", "$read").addFormDataPart("msg_type", "TEXT").build()
        call(from.token, Request.Builder().url(server.baseUrl() + "api/chats").post(body))
    }

    /** The messages between [peer] and [me], oldest first, as the server holds them. */
    private fun conversation(peer: AuthMainModel, me: AuthMainModel): List<JsonObject> =
        get(peer.token!!, "api/chats?sender_id=${peer.profileMain!!.id}&reciever_id=${me.profileMain!!.id}&per_page=1000")
            .getAsJsonObject("data").getAsJsonArray("data").map { it.asJsonObject }.reversed()

    /** The chat id the app logs in under and sends to: "<name>-<id>", "Unknown" for a user without a name. */
    private fun rtmId(user: AuthMainModel) = "${user.profileMain!!.name ?: "Unknown"}-${user.profileMain!!.id}"

    /** The other user's chat client. */
    private class Peer(id: String) : RtmClientListener {
        val texts = CopyOnWriteArrayList<String>()
        val images = CopyOnWriteArrayList<RtmImageMessage>()
        val client: RtmClient = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "app", this)

        init {
            client.login(null, id, object : ResultCallback<Void> {
                override fun onSuccess(v: Void?) {}
                override fun onFailure(e: ErrorInfo) = throw AssertionError(e.errorDescription)
            })
        }

        fun send(to: String, message: RtmMessage) = client.sendMessageToPeer(to, message, null, null)

        fun send(to: String, text: String) = send(to, client.createMessage().also { it.text = text })

        fun download(message: RtmImageMessage, file: File) =
            client.downloadMediaToFile(message.mediaId, file.path, RtmRequestId(), object : ResultCallback<Void> {
                override fun onSuccess(v: Void?) {}
                override fun onFailure(e: ErrorInfo) = throw AssertionError(e.errorDescription)
            })

        override fun onMessageReceived(message: RtmMessage, peerId: String) { texts.add(message.text) }
        override fun onImageMessageReceivedFromPeer(message: RtmImageMessage, peerId: String) { images.add(message) }
        override fun onConnectionStateChanged(state: Int, reason: Int) {}
        override fun onTokenExpired() {}
        override fun onPeersOnlineStatusChanged(map: MutableMap<String, Int>?) {}
        override fun onFileMessageReceivedFromPeer(message: RtmFileMessage, peerId: String) {}
        override fun onMediaUploadingProgress(progress: RtmMediaOperationProgress, requestId: Long) {}
        override fun onMediaDownloadingProgress(progress: RtmMediaOperationProgress, requestId: Long) {}
    }

    // ---------------------------------------------------------------- the screens

    /** The chat's rows on screen, as "me: …" / "peer: …" with the text, "photo" or "map". */
    private fun rows(chat: Activity): List<String> {
        val rv = chat.findViewById<RecyclerView>(R.id.message_list)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.map { row ->
            val mine = row.findViewById<View>(R.id.item_layout_r).visibility == View.VISIBLE
            val text = row.findViewById<TextView>(if (mine) R.id.item_msg_r else R.id.item_msg_l)
            val what = when {
                text.visibility == View.VISIBLE -> text.text.toString()
                row.findViewById<View>(if (mine) R.id.item_img_r else R.id.item_img_l).visibility == View.VISIBLE -> "photo"
                else -> "map"
            }
            (if (mine) "me: " else "peer: ") + what
        }
    }

    /** The conversation list's rows: the last message, and the unread badge when shown. */
    private fun listRows(list: Activity): List<String> {
        val rv = list.findViewById<RecyclerView>(R.id.chatRv)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.map { row ->
            val badge = row.findViewById<TextView>(R.id.latestMsgCount)
            row.findViewById<TextView>(R.id.distance).text.toString() +
                (if (badge.visibility == View.VISIBLE) " (" + badge.text + ")" else "")
        }
    }

    private fun openList(): Activity {
        val main = startApp()
        main.findViewById<View>(R.id.jobsHistory).performClick()
        return next(main)
    }

    /**
     * From the start: the main toolbar's message button, the conversation list, the row's photo
     * (the public profile), the profile's chat button. [peer] has written to the user before.
     */
    private fun openChatFromProfile(): MessageActivity {
        val list = openList()
        val rv = list.findViewById<RecyclerView>(R.id.chatRv)
        waitUntil { rv.childCount > 0 }
        rv.getChildAt(0).findViewById<View>(R.id.profile_image).performClick()
        val profile = next(list)
        val chatButton = profile.findViewById<View>(R.id.chat)
        waitUntil { chatButton.isShown }
        chatButton.performClick()
        return next(profile) as MessageActivity
    }

    private fun type(chat: Activity, text: String) {
        chat.findViewById<EditText>(R.id.message_edittiext).setText(text)
        chat.findViewById<View>(R.id.selection_chat_btn).performClick()
    }

    /** The chat's attach button, then one choice of the dialog it opens. */
    private fun attach(chat: Activity, choice: Int) {
        chat.findViewById<View>(R.id.selection_img_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(choice).performClick()
    }

    private fun grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
    }

    private fun picture(name: String): File = File(app.cacheDir, name).also { f ->
        f.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    // ---------------------------------------------------------------- chat

    @Test
    fun textChatFromPublicProfile() {
        val me = loggedIn()
        val peer = named(otherUser(), "Max")
        saved(peer, me, "Hello from the park", read = false)
        val peerChat = Peer(rtmId(peer))

        val chat = openChatFromProfile()
        assertEquals("Max", chat.findViewById<TextView>(R.id.message_title).text)
        waitUntil { rows(chat) == listOf("peer: Hello from the park") }
        waitUntil { conversation(peer, me)[0]["is_read"].asBoolean }
        // Each new message reaches the list as a row inserted at its end.
        val inserted = ArrayList<Int>()
        chat.findViewById<RecyclerView>(R.id.message_list).adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart }
        })

        type(chat, "Walk at five?")
        waitUntil { peerChat.texts == listOf("Walk at five?") }
        waitUntil { conversation(peer, me).map { it["message"].asString } == listOf("Hello from the park", "Walk at five?") }

        peerChat.send(rtmId(me), "Sure!")
        waitUntil { rows(chat) == listOf("peer: Hello from the park", "me: Walk at five?", "peer: Sure!") }
        assertEquals(listOf(1, 2), inserted)
    }

    @Test
    fun sendRules() {
        val me = loggedIn()
        val peer = otherUser()
        saved(peer, me, "Hi", read = false)
        val chat = openChatFromProfile()
        waitUntil { rows(chat) == listOf("peer: Hi") }

        // Only spaces: nothing is sent or kept.
        type(chat, "   ")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("peer: Hi"), rows(chat))

        // The other user is not online: the message is shown and kept, unread.
        type(chat, "Are you there?")
        waitUntil { conversation(peer, me).size == 2 }
        assertFalse(conversation(peer, me)[1]["is_read"].asBoolean)
        assertEquals(listOf("peer: Hi", "me: Are you there?"), rows(chat))
    }

    @Test
    fun photoAndLocationMessages() {
        val me = loggedIn()
        grantLocation()
        val peer = otherUser()
        saved(peer, me, "Hi", read = false)
        val peerChat = Peer(rtmId(peer))
        val chat = openChatFromProfile()
        waitUntil { rows(chat) == listOf("peer: Hi") }

        // A photo from the gallery goes to the other user, who downloads it, and to the server.
        attach(chat, R.id.uploadImage)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.browseGallery).performClick()
        val pick = shadowOf(chat).nextStartedActivityForResult
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture("dog.png"))))
        waitUntil { peerChat.images.size == 1 }
        val got = File(app.cacheDir, "got.jpg")
        peerChat.download(peerChat.images[0], got)
        assertTrue(got.length() > 0)
        // The picture is saved two seconds after it went out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil { conversation(peer, me).any { it["msg_type"].asString == "IMAGE" } }
        val stored = conversation(peer, me).last()["message"].asString
        assertTrue(call(null, Request.Builder().url(server.baseUrl() + "public/storage/" + stored)).isNotEmpty())

        // The other user's photo arrives and is downloaded to show.
        val theirs = picture("cat.png")
        peerChat.client.createImageMessageByUploading(theirs.path, RtmRequestId(), object : ResultCallback<RtmImageMessage> {
            override fun onSuccess(m: RtmImageMessage) { peerChat.send(rtmId(me), m) }
            override fun onFailure(e: ErrorInfo) = throw AssertionError(e.errorDescription)
        })
        waitUntil { rows(chat).takeLast(2) == listOf("me: photo", "peer: photo") }
        val shown = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single { it.name.startsWith("JPEG_") }
        assertArrayEquals(theirs.readBytes(), shown.readBytes())

        // My location, from the location the app saved.
        attach(chat, R.id.reportAlert)
        val at = SessionManager.instance.getUserLatLng(app)!!.let { "${it.lat},${it.lng}" }
        waitUntil { peerChat.texts == listOf("$at@latlng@") }
        waitUntil { conversation(peer, me).last().let { it["msg_type"].asString == "location" && it["message"].asString == at } }
        waitUntil { rows(chat).last() == "me: map" }
        // Theirs.
        peerChat.send(rtmId(me), "41.4,2.1@latlng@")
        waitUntil { rows(chat).last() == "peer: map" }
    }

    // ---------------------------------------------------------------- the conversation list

    @Test
    fun conversationListUnreadSeenAndDelete() {
        val me = loggedIn()
        val a = otherUser()
        val b = named(otherUser(), "Bella")
        saved(a, me, "Woof", read = false)
        saved(b, me, "Hello", read = true)
        val aChat = Peer(rtmId(a))
        val bChat = Peer(rtmId(b))

        val list = openList()
        val last = app.getString(R.string.last_message)
        waitUntil { listRows(list) == listOf("$last Hello", "$last Woof (1)") }

        // Opening a's chat marks it seen. b writes meanwhile: a banner, and the app marks it unread.
        list.findViewById<RecyclerView>(R.id.chatRv).getChildAt(1).performClick()
        val chat = next(list) as MessageActivity
        waitUntil { rows(chat) == listOf("peer: Woof") }
        saved(b, me, "Are you free?", read = true)
        bChat.send(rtmId(me), "Are you free?")
        waitUntil { !conversation(b, me).last()["is_read"].asBoolean }
        assertEquals("Bella send you new message", Banner.getInstance().bannerView.findViewById<TextView>(R.id.status_text).text)

        type(chat, "Yes!")
        waitUntil { aChat.texts == listOf("Yes!") }
        waitUntil { listRows(list) == listOf("$last Yes!", "$last Are you free? (1)") }

        // A long press deletes the conversation from my list only.
        list.findViewById<RecyclerView>(R.id.chatRv).getChildAt(0).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { listRows(list) == listOf("$last Are you free? (1)") }
        assertEquals(1, get(a.token!!, "api/chat-lists?per_page=200&page=1").getAsJsonObject("users").getAsJsonArray("data").size())
    }

    // ---------------------------------------------------------------- push

    /** A data message delivered as the host delivers it: to a fresh service instance. */
    private fun push(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())
    }

    private fun push(type: String, from: Int, target: String = "") =
        push("user_info" to """{"user_id":$from,"message_type":"$type","msg":"New $type","target_page":"$target"}""")

    private fun inBackground() {
        val info = ActivityManager.RunningAppProcessInfo().apply {
            processName = app.packageName
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
        }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(info))
    }

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** Taps the one notification shown and returns what its receiver started. */
    private fun tapNotification(): Intent {
        notifications().single().contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    private fun tab(main: Activity) =
        ((main as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.mainContainer) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun chatPushNotificationOpensChats() {
        loggedIn()
        val peer = otherUser()
        startApp()
        inBackground()
        push("user_info" to """{"user_id":${peer.profileMain!!.id},"message_type":"chat","msg":"New message","target_page":""}""",
            "title" to "Sniffle", "body" to "You have a new message")
        val n = notifications().single()
        assertEquals(app.getString(R.string.default_notification_channel_id), n.channelId)
        assertEquals("You have a new message", n.extras.getString(Notification.EXTRA_TEXT))

        val main = launch(tapNotification())
        assertTrue(notifications().isEmpty())
        waitUntil { tab(main) == R.id.nav_social }
        assertEquals("1", main.findViewById<TextView>(R.id.badgeText).text.toString())
        assertTrue(main.findViewById<View>(R.id.jobsHistory).isShown)

        // A push with only a title and a body is shown as it is.
        inBackground()
        push("title" to "Sniffle", "body" to "Walks are half price today")
        assertEquals("Walks are half price today", notifications().single().extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun pushTypesInForegroundAndFromNotifications() {
        val me = loggedIn()
        val peer = otherUser()
        val peerId = peer.profileMain!!.id!!
        val main = startApp()
        main.findViewById<View>(R.id.jobsHistory).performClick()
        val list = next(main)
        waitUntil { !isMessagesLoaderVisible }

        // In the foreground a chat counts once on the badge and reloads the list; nothing is posted.
        saved(peer, me, "Ping", read = false)
        push("chat", peerId)
        waitUntil { listRows(list).size == 1 }
        assertEquals("1", main.findViewById<TextView>(R.id.badgeText).text.toString())
        // A mood only reloads.
        push("mood", peerId)
        assertTrue(notifications().isEmpty())

        // Other types are posted even in the foreground. An emergency opens My walks.
        push("emergency", peerId)
        val emergency = launch(tapNotification())
        assertTrue(notifications().isEmpty())
        waitUntil { tab(emergency) == R.id.nav_home }

        // A walker job opens the walker side on its available jobs.
        push("owner", peerId, target = "available_job")
        val walker = tapNotification()
        assertEquals(ProviderFlowBaseActivity::class.java.name, walker.component!!.className)
        assertEquals("available_job", walker.getStringExtra("target_page"))

        // In the background a chat is posted and counted; dismissing it takes the count back.
        inBackground()
        push("chat", peerId)
        notifications().single().deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notifications().isEmpty())
        val reopened = launch(Intent(app, MainActivity::class.java))
        assertEquals("1", reopened.findViewById<TextView>(R.id.badgeText).text.toString())
    }
}
