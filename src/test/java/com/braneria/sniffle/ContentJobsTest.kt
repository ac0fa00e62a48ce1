package com.braneria.sniffle

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.braneria.sniffle.Activities.MainActivity
import com.braneria.sniffle.Activities.SnuffleTrimmerActivity
import com.braneria.sniffle.Activities.UserCommentActivity
import com.braneria.sniffle.Activities.VideoPlayerActivity
import com.braneria.sniffle.Activities.imageUrl
import com.braneria.sniffle.Activities.isVideoCapturex
import com.braneria.sniffle.CameraKit.isImage
import com.braneria.sniffle.CameraKit.CameoActivity
import com.braneria.sniffle.Fragments.isContentFilter
import com.braneria.sniffle.Fragments.profiles
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.notificationType
import com.braneria.sniffle.Models.UserAuthModel.AuthMainModel
import com.braneria.sniffle.StreamingKit.ExoPlayerFragment
import com.braneria.sniffle.StreamingKit.VideoStreamingActivity
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Content: take or pick, trim, upload, watch, like, comment, report, delete. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContentJobsTest : AppTest() {

    private fun grant(vararg permissions: String) =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    private fun grid(screen: Activity): RecyclerView = screen.findViewById(R.id.mediaRV)

    private fun click(screen: Activity, id: Int) = screen.findViewById<View>(id).performClick()

    /** Resets the top-level state a fresh process starts with, which the screens share. */
    @Before
    fun freshProcess() {
        isVideoCapturex = false
        SessionManager.instance.isPublicCall = true
        profiles = null
        isContentFilter = false
        notificationType = "Xyz"
        imageUrl = null
        isImage = false
    }

    /** A request to the stand-in as [token]'s user: the fields and an optional file part. */
    private fun call(token: String?, method: String, path: String, vararg fields: Pair<String, String>, file: Pair<String, String>? = null): JsonObject {
        val body = if (method == "GET") null else MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            addFormDataPart("action", "")
            fields.forEach { addFormDataPart(it.first, it.second) }
            if (file != null) addFormDataPart(file.first, file.second, ByteArray(64) { it.toByte() }.toRequestBody())
        }.build()
        val request = Request.Builder().url(server.baseUrl() + path).method(method, body)
        if (token != null) request.header("Authorization", "Bearer $token")
        return OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** A photo or video posted by [auth]'s user, as its id. */
    private fun postContent(auth: AuthMainModel, type: String, caption: String): Int {
        val part = if (type == "Image") "image" to "dog.jpg" else "video" to "dog.mp4"
        return call(auth.token, "POST", "api/auth/upload-video", "description" to caption, "type" to type, file = part)
            .getAsJsonObject("data")["id"].asInt
    }

    /** The page of the full-screen pager now shown. */
    private fun page(stream: VideoStreamingActivity): ExoPlayerFragment? {
        val pager = stream.findViewById<ViewPager2>(R.id.view_pager_stories)
        return stream.supportFragmentManager.findFragmentByTag("f" + pager.currentItem) as ExoPlayerFragment?
    }

    private fun caption(stream: VideoStreamingActivity) =
        page(stream)?.view?.findViewById<TextView>(R.id.captiontxt)?.text?.toString()

    /** Taps the cell at [position] of a grid. */
    private fun tap(grid: RecyclerView, position: Int, long: Boolean = false) {
        val cell = grid.findViewHolderForAdapterPosition(position)!!.itemView
        if (long) cell.performLongClick() else cell.performClick()
    }

    /** The main screen's profile tab, once its grid holds [cells] cells. */
    private fun profileTab(main: Activity, cells: Int): RecyclerView {
        main.findViewById<BottomNavigationView>(R.id.tabs).selectedItemId = R.id.nav_profile
        waitUntil { (grid(main).adapter?.itemCount ?: 0) == cells && grid(main).findViewHolderForAdapterPosition(0) != null }
        return grid(main)
    }

    /** GET on the stand-in as the given user, as raw bytes. */
    private fun fetch(path: String, token: String? = null): ByteArray {
        val request = Request.Builder().url(server.baseUrl() + path)
        if (token != null) request.header("Authorization", "Bearer $token")
        return OkHttpClient().newCall(request.build()).execute().use { it.body!!.bytes() }
    }

    /** The contents the server holds for [userId], newest first. */
    private fun contentsOf(userId: Int, token: String): List<JsonObject> =
        JsonParser.parseString(String(fetch("api/auth/videos/$userId?page=1", token))).asJsonObject
            .getAsJsonObject("data").getAsJsonArray("data").map { it.asJsonObject }

    /** From the main screen's cameo tab to the camera screen. */
    private fun openCamera(main: Activity): CameoActivity {
        main.findViewById<BottomNavigationView>(R.id.tabs).selectedItemId = R.id.nav_cameo
        return next(main) as CameoActivity
    }

    /** Types the caption, uploads, and returns the main screen the upload opens (profile tab). */
    private fun upload(player: VideoPlayerActivity, caption: String): Activity {
        player.findViewById<EditText>(R.id.userCaption).setText(caption)
        click(player, R.id.upload)
        return next(player)
    }

    @Test
    fun postPhotoFromCamera() {
        val me = loggedIn()
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val cameo = openCamera(startApp())
        click(cameo, R.id.video_capture_button)
        val main = upload(next(cameo) as VideoPlayerActivity, "Rex at the park")

        // The profile grid shows the photo and the "add" tile after it.
        waitUntil { (grid(main).adapter?.itemCount ?: 0) == 2 }
        val held = contentsOf(me.profileMain!!.id!!, me.token!!).single()
        assertEquals("Image", held["type"].asString)
        assertEquals("Rex at the park", held["description"].asString)
    }

    @Test
    fun postVideoPickedAndTrimmed() {
        val me = loggedIn()
        grant(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION
        )
        val cameo = openCamera(startApp())
        click(cameo, R.id.pickFromGallery)
        val clip = File(cameo.cacheDir, "walk.mp4").apply { writeBytes(ByteArray(4096) { (it % 251).toByte() }) }
        val pick = shadowOf(cameo).nextStartedActivityForResult
        shadowOf(cameo).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(clip)))
        val trimmer = next(cameo) as SnuffleTrimmerActivity
        click(trimmer, R.id.trimBtn)
        val main = upload(next(trimmer) as VideoPlayerActivity, "Fetch")

        waitUntil { (grid(main).adapter?.itemCount ?: 0) == 2 }
        val held = contentsOf(me.profileMain!!.id!!, me.token!!).single()
        assertEquals("Video", held["type"].asString)
        assertArrayEquals(clip.readBytes(), fetch("public/storage/" + held["source_url"].asString))
    }

    @Test
    fun watchContentsFullScreen() {
        val me = loggedIn()
        call(me.token, "POST", "api/auth/add-dog", "is_dog" to "1", "name" to "Ana", file = "picture[]" to "ana.jpg")
        postContent(me, "Image", "Morning walk")
        postContent(me, "Video", "Evening run")
        val main = startApp()
        val profileGrid = profileTab(main, 3)

        // From the profile's grid (newest first): the photo opens on its own page, the video is next.
        tap(profileGrid, 1)
        val stream = next(main) as VideoStreamingActivity
        waitUntil { caption(stream) == "Morning walk" }
        stream.findViewById<ViewPager2>(R.id.view_pager_stories).currentItem = 0
        waitUntil { caption(stream) == "Evening run" }

        // The avatar opens the photo alone, with nothing to upload.
        click(main, R.id.userProfileImage)
        val single = next(main) as VideoPlayerActivity
        assertEquals(View.VISIBLE, single.findViewById<View>(R.id.selectedImage).visibility)
        assertEquals(View.GONE, single.findViewById<View>(R.id.upload).visibility)
    }

    /** The comments list's rows as "name: comment (likes)". */
    private fun rows(screen: UserCommentActivity): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.commentRecyclerView)
        return (0 until (list.adapter?.itemCount ?: 0)).map { i ->
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
            "${text(R.id.commenterName)}: ${text(R.id.userComment)} (${text(R.id.likeCount)})"
        }
    }

    private fun row(screen: UserCommentActivity, i: Int): View =
        screen.findViewById<RecyclerView>(R.id.commentRecyclerView).findViewHolderForAdapterPosition(i)!!.itemView

    /** From the start to the comments of the user's own (only) content, through its full-screen page. */
    private fun openOwnComments(): Pair<ExoPlayerFragment, UserCommentActivity> {
        val main = startApp()
        tap(profileTab(main, 2), 0)
        val stream = next(main) as VideoStreamingActivity
        waitUntil { page(stream)?.view != null }
        val page = page(stream)!!
        page.requireView().findViewById<View>(R.id.comment).performClick()
        val comments = next(stream) as UserCommentActivity
        waitUntil { comments.findViewById<RecyclerView>(R.id.commentRecyclerView).adapter != null }
        return page to comments
    }

    private fun commentsHeld(contentId: Int, token: String) =
        call(token, "GET", "api/auth/comment/$contentId").getAsJsonArray("comments").map { it.asJsonObject }

    @Test
    fun commentLikeAndDeleteOwnComment() {
        val friend = loggedIn(newEmail("bea"))
        call(friend.token, "POST", "api/auth/add-dog", "is_dog" to "1", "name" to "Bea")
        val me = loggedIn()
        call(me.token, "POST", "api/auth/add-dog", "is_dog" to "1", "name" to "Ana")
        val content = postContent(me, "Image", "Beach day")
        call(friend.token, "POST", "api/auth/comment", "item_id" to "$content", "comment" to "So cute", "reply_id" to "")
        val (page, comments) = openOwnComments()
        assertEquals(listOf("Bea: So cute (0)"), rows(comments))

        comments.findViewById<EditText>(R.id.commentEditText).setText("Thanks!")
        click(comments, R.id.sendComment)
        waitUntil { rows(comments).size == 2 }
        assertEquals("Ana: Thanks! (0)", rows(comments)[1])
        assertEquals("2", page.requireView().findViewById<TextView>(R.id.commentCount).text.toString())

        // The heart likes the comment, and a second tap takes it back.
        row(comments, 1).findViewById<View>(R.id.likeUnLikeBtn).performClick()
        waitUntil { commentsHeld(content, me.token!!)[1]["likes_count"].asInt == 1 }
        assertEquals("Ana: Thanks! (1)", rows(comments)[1])
        row(comments, 1).findViewById<View>(R.id.likeUnLikeBtn).performClick()
        waitUntil { commentsHeld(content, me.token!!)[1]["likes_count"].asInt == 0 }

        // A long press on the own comment asks, and yes deletes it.
        row(comments, 1).performLongClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.yes).performClick()
        waitUntil { rows(comments) == listOf("Bea: So cute (0)") }
        assertEquals(listOf("So cute"), commentsHeld(content, me.token!!).map { it["content"].asString })
        assertEquals("1", page.requireView().findViewById<TextView>(R.id.commentCount).text.toString())
    }

    /** The device's location on, with permission, at a spot of its own; returns it. */
    private fun deviceAt(): Pair<Double, Double> {
        val app = RuntimeEnvironment.getApplication()
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val lat = 60.0 + (System.nanoTime() % 1000) / 100.0
        val lng = 25.0
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis(); accuracy = 5f
        })
        return lat to lng
    }

    /** Another user, named, standing right next to the device, with one photo captioned [caption]. */
    private fun neighbourWithPhoto(name: String, caption: String): Pair<AuthMainModel, Int> {
        val (lat, lng) = deviceAt()
        val other = loggedIn(newEmail(name.lowercase()))
        call(other.token, "POST", "api/auth/add-dog", "is_dog" to "1", "name" to name)
        call(other.token, "POST", "api/auth?page=1", "lat" to "${lat + 0.001}", "lng" to "$lng", "is_profile" to "0")
        return other to postContent(other, "Image", caption)
    }

    /** From the start, the social tab's contents, and the first (nearest) cell full screen. */
    private fun openNearestContent(): VideoStreamingActivity {
        val main = startApp()
        val feed = main.findViewById<RecyclerView>(R.id.dogProfilesRV)
        waitUntil { (feed.adapter?.itemCount ?: 0) > 0 }
        click(main, R.id.contents)
        waitUntil { feed.findViewHolderForAdapterPosition(0) != null }
        tap(feed, 0)
        return next(main) as VideoStreamingActivity
    }

    private fun cookies(stream: VideoStreamingActivity) =
        page(stream)?.view?.findViewById<TextView>(R.id.cookiesCount)?.text?.toString()

    @Test
    fun likeAndTakeBack() {
        val (owner, content) = neighbourWithPhoto("Bea", "Sunset")
        val me = loggedIn()
        val stream = openNearestContent()
        waitUntil { caption(stream) == "Sunset" }
        assertEquals("0", cookies(stream))

        page(stream)!!.requireView().findViewById<View>(R.id.cookie).performClick()
        waitUntil { cookies(stream) == "1" }
        val held = { contentsOf(owner.profileMain!!.id!!, me.token!!).single { it["id"].asInt == content } }
        assertEquals(1, held()["total_likes_count"].asInt)

        page(stream)!!.requireView().findViewById<View>(R.id.cookie).performClick()
        waitUntil { cookies(stream) == "0" }
        assertEquals(0, held()["total_likes_count"].asInt)
    }
}
