/*
 * Tests posting, viewing and reacting to photo and video contents through the app's screens. Other
 * users and their contents are seeded directly over the server's HTTP API, and what the server
 * holds is read back the same way. Each test first resets the app's top-level shared variables. It
 * then creates users with user, places the device with deviceAt, starts the app, and moves between
 * the tabs, the camera, the trimmer, the player, the full-screen pager and the comments with next.
 * Assertions check both the views and the server's JSON, so a step counts only when both agree.
 */
package com.braneria.sniffle

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.braneria.sniffle.Activities.SnuffleTrimmerActivity
import com.braneria.sniffle.Activities.UserCommentActivity
import com.braneria.sniffle.Activities.VideoPlayerActivity
import com.braneria.sniffle.Activities.filterKey
import com.braneria.sniffle.Activities.imageUrl
import com.braneria.sniffle.Activities.isVideoCapture
import com.braneria.sniffle.CameraKit.CameoActivity
import com.braneria.sniffle.CameraKit.isImage
import com.braneria.sniffle.Fragments.isContentFilter
import com.braneria.sniffle.Fragments.profiles
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.notificationType
import com.braneria.sniffle.Models.UserAuthModel.AuthMainModel
import com.braneria.sniffle.StreamingKit.ExoPlayerFragment
import com.braneria.sniffle.StreamingKit.VideoStreamingActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * Contents: take a photo or pick one, pick and trim a video, upload with a caption, watch full
 * screen, give and take back a cookie, comment, report and delete. Other users and their contents
 * are seeded through the stand-in's HTTP API. Decoding the picked photo needs the native graphics.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContentJobsTest : AppTest() {

    /**
     * The counter lives in the companion and survives across the test instances of this class, so
     * each deviceAt call in the JVM gets a new spot.
     */
    companion object {
        /** Where the device stands, one spot per test, so no other test's users are as near. */
        private val spots = AtomicInteger()
    }

    /** The top-level state the screens share, as a fresh process starts with it. */
    @Before
    fun freshProcess() {
        // Top-level properties and the SessionManager singleton outlive each test's Application
        // and activities. Without this reset, a filter, a picked image or a capture mode left by
        // one test would change what the next test's screens load.
        isVideoCapture = false
        SessionManager.instance.isPublicCall = true
        profiles = null
        isContentFilter = false
        notificationType = "Xyz"
        filterKey = "near-by"
        imageUrl = null
        isImage = false
    }

    // ---------------------------------------------------------------- the stand-in, seeded and read

    /** A request to the stand-in as [token]'s user: string fields and an optional file part. */
    private fun call(token: String?, method: String, path: String, vararg fields: Pair<String, String>, file: Pair<String, String>? = null): JsonObject {
        // GET gets a null body, as OkHttp requires, and every other method sends a multipart form.
        val body = if (method == "GET") null else MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            // The empty action part is always added, so the form has at least one part even
            // without fields; OkHttp refuses to build a multipart body with none.
            addFormDataPart("action", "")
            fields.forEach { addFormDataPart(it.first, it.second) }
            // The file part carries 64 bytes counting up from 0 under the given file name. The
            // server stores these bytes as they are; they are not a real image.
            if (file != null) addFormDataPart(file.first, file.second, ByteArray(64) { it.toByte() }.toRequestBody())
        }.build()
        val request = Request.Builder().url(server.baseUrl() + path).method(method, body)
        if (token != null) request.header("Authorization", "Bearer $token")
        // The reply must be a JSON object; any other body fails in the parser.
        return OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** A user with a name (and, if [picture], a profile picture). */
    private fun user(name: String, picture: Boolean = false): AuthMainModel {
        // loggedIn also saves this user as the device session, so the last user() call in a test
        // decides who the app runs as. In likeAndTakeBack, for example, Bea is created first and
        // Ana last, so the app opens as Ana.
        val auth = loggedIn(newEmail(name.lowercase()))
        call(auth.token, "POST", "api/auth/add-dog", "is_dog" to "1", "name" to name,
            file = if (picture) "picture[]" to "$name.jpg" else null)
        return auth
    }

    /** A photo ("Image") or video posted by [auth]'s user; returns its id. */
    private fun postContent(auth: AuthMainModel, type: String, caption: String): Int {
        // "Image" sends an image part named dog.jpg; any other type sends a video part named
        // dog.mp4.
        val part = if (type == "Image") "image" to "dog.jpg" else "video" to "dog.mp4"
        return call(auth.token, "POST", "api/auth/upload-video", "description" to caption, "type" to type, file = part)
            .getAsJsonObject("data")["id"].asInt
    }

    /** The contents the server holds for [auth]'s user, newest first, as [viewer] sees them. */
    private fun contentsOf(auth: AuthMainModel, viewer: AuthMainModel = auth): List<JsonObject> =
        call(viewer.token, "GET", "api/auth/videos/${auth.profileMain!!.id}?page=1")
            .getAsJsonObject("data").getAsJsonArray("data").map { it.asJsonObject }

    private fun commentsHeld(contentId: Int, auth: AuthMainModel) =
        call(auth.token, "GET", "api/auth/comment/$contentId").getAsJsonArray("comments").map { it.asJsonObject }

    /**
     * Fetched without a token, as the app would load a public file.
     */
    private fun storedFile(path: String): ByteArray =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "public/storage/" + path).build())
            .execute().use { it.body!!.bytes() }

    /** The device's location on, with permission, at a spot of its own; returns it. */
    private fun deviceAt(): Pair<Double, Double> {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // The first call stands at latitude 60.05 and the second at 60.10. A 0.05° step of
        // latitude is about 5.5 km, while a neighbour stands only 0.001°, about 110 m, away.
        val lat = 60.0 + spots.incrementAndGet() * 0.05
        // A fresh time and a 5 m accuracy make the fix look current and precise to anything that
        // reads the last known location.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = 25.0; time = System.currentTimeMillis(); accuracy = 5f
        })
        return lat to 25.0
    }

    /** Another user standing right next to the device, with one photo captioned [caption]. */
    private fun neighbourWithPhoto(name: String, caption: String): Pair<AuthMainModel, Int> {
        val (lat, lng) = deviceAt()
        val other = user(name)
        // Posts the other user's position just north of the device, with is_profile "0", so this
        // user ranks nearest in the device's feed.
        call(other.token, "POST", "api/auth?page=1", "lat" to "${lat + 0.001}", "lng" to "$lng", "is_profile" to "0")
        return other to postContent(other, "Image", caption)
    }

    // ---------------------------------------------------------------- the screens

    private fun grant(vararg permissions: String) =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    private fun click(screen: Activity, id: Int) = screen.findViewById<View>(id).performClick()

    private fun tab(main: Activity, id: Int) {
        // Setting selectedItemId runs the same item-selected listener a tap on the tab would run.
        main.findViewById<BottomNavigationView>(R.id.tabs).selectedItemId = id
    }

    /** Taps (or long-presses) the cell at [position] of a list. */
    private fun tap(list: RecyclerView, position: Int, long: Boolean = false) {
        // findViewHolderForAdapterPosition returns null until the cell is laid out, and the !!
        // then fails at once.
        val cell = list.findViewHolderForAdapterPosition(position)!!.itemView
        if (long) cell.performLongClick() else cell.performClick()
    }

    private fun grid(main: Activity): RecyclerView = main.findViewById(R.id.mediaRV)

    /** The main screen's profile tab, once its grid shows [cells] cells (contents and the "add" tile). */
    private fun profileTab(main: Activity, cells: Int): RecyclerView {
        tab(main, R.id.nav_profile)
        // cells counts the "add" tile, so one content means 2. The test also waits until the first
        // cell is bound, not just counted.
        waitUntil { grid(main).adapter?.itemCount == cells && grid(main).findViewHolderForAdapterPosition(0) != null }
        return grid(main)
    }

    /** The social tab's contents, and its first cell (the nearest, by default) full screen. */
    private fun openFirstContent(main: Activity): VideoStreamingActivity {
        // The feed's adapter is set only once the social tab has loaded; the contents button then
        // switches the feed to contents.
        waitUntil { main.findViewById<RecyclerView>(R.id.dogProfilesRV)?.adapter != null }
        val feed = main.findViewById<RecyclerView>(R.id.dogProfilesRV)
        click(main, R.id.contents)
        waitUntil { feed.findViewHolderForAdapterPosition(0) != null }
        tap(feed, 0)
        return next(main) as VideoStreamingActivity
    }

    /** The full-screen page now shown. */
    private fun page(stream: VideoStreamingActivity): ExoPlayerFragment? {
        val pager = stream.findViewById<ViewPager2>(R.id.view_pager_stories)
        // FragmentStateAdapter tags each page's fragment "f" plus its item id, which equals the
        // position unless the adapter overrides getItemId. The lookup is null until the page's
        // fragment is attached.
        return stream.supportFragmentManager.findFragmentByTag("f" + pager.currentItem) as ExoPlayerFragment?
    }

    /**
     * Every step is null-safe, so waitUntil can poll before the page or its view exists.
     */
    private fun pageText(stream: VideoStreamingActivity, id: Int) =
        page(stream)?.view?.findViewById<TextView>(id)?.text?.toString()

    private fun caption(stream: VideoStreamingActivity) = pageText(stream, R.id.captiontxt)

    /**
     * requireView throws if the page's view has not been created yet.
     */
    private fun pageButton(stream: VideoStreamingActivity, id: Int): View = page(stream)!!.requireView().findViewById(id)

    private fun openCamera(main: Activity): CameoActivity {
        // The camera tab starts CameoActivity rather than swapping a fragment, so next picks it
        // up.
        tab(main, R.id.nav_cameo)
        return next(main) as CameoActivity
    }

    /** Types the caption and uploads; returns the main screen the upload opens. */
    private fun upload(player: VideoPlayerActivity, caption: String): Activity {
        player.findViewById<EditText>(R.id.userCaption).setText(caption)
        // Tapping upload sends the content and starts the main screen, which next returns.
        click(player, R.id.upload)
        return next(player)
    }

    /** The comments as "name: comment (likes)". */
    private fun rows(screen: UserCommentActivity): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.commentRecyclerView)
        // Reads every adapter item, not just attached children. The !! requires each row to be
        // laid out, so this suits only short lists.
        return (0 until (list.adapter?.itemCount ?: 0)).map { i ->
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
            "${text(R.id.commenterName)}: ${text(R.id.userComment)} (${text(R.id.likeCount)})"
        }
    }

    private fun row(screen: UserCommentActivity, i: Int): View =
        screen.findViewById<RecyclerView>(R.id.commentRecyclerView).findViewHolderForAdapterPosition(i)!!.itemView

    /** From the start, the user's only content full screen, and its comments. */
    private fun openOwnComments(): Pair<VideoStreamingActivity, UserCommentActivity> {
        val main = startApp()
        tap(profileTab(main, 2), 0)
        val stream = next(main) as VideoStreamingActivity
        // The comment button belongs to the page fragment, whose view exists only after the pager
        // attaches it.
        waitUntil { page(stream)?.view != null }
        pageButton(stream, R.id.comment).performClick()
        val comments = next(stream) as UserCommentActivity
        // The adapter is set once the comments have loaded, so rows() is not read before then.
        waitUntil { comments.findViewById<RecyclerView>(R.id.commentRecyclerView).adapter != null }
        return stream to comments
    }

    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    // ---------------------------------------------------------------- the jobs

    @Test
    fun postPhotoFromCamera() {
        val me = user("Ana")
        deviceAt()
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val start = startApp()
        val cameo = openCamera(start)
        // With the camera granted, the capture tap leads straight to the player that next returns.
        click(cameo, R.id.video_capture_button)
        val main = upload(next(cameo) as VideoPlayerActivity, "Rex at the park")

        // The profile tab opens on the new photo (and the "add" tile after it).
        waitUntil { grid(main).adapter?.itemCount == 2 }
        val held = contentsOf(me).single()
        assertEquals("Image", held["type"].asString)
        assertEquals("Rex at the park", held["description"].asString)
        // The feed keeps what it loaded until asked again: newest first, it has the photo first.
        tab(main, R.id.nav_social)
        waitUntil { main.findViewById<RecyclerView>(R.id.dogProfilesRV)?.adapter != null }
        // The list loaded so far is kept by reference. Applying the "newest" filter replaces it,
        // and the identity check waits for that reload whatever its contents.
        val shown = profiles
        click(main, R.id.filter)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.newest).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.apply).performClick()
        waitUntil { profiles !== shown }
        val stream = openFirstContent(main)
        waitUntil { caption(stream) == "Rex at the park" }
    }

    @Test
    fun postVideoPickedAndTrimmed() {
        val me = user("Ana")
        grant(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION
        )
        val cameo = openCamera(startApp())
        click(cameo, R.id.pickFromGallery)
        // The clip is 4096 bytes cycling through 0 to 250, not a playable video; only its bytes
        // are compared later.
        val clip = File(cameo.cacheDir, "walk.mp4").apply { writeBytes(ByteArray(4096) { (it % 251).toByte() }) }
        val pick = shadowOf(cameo).nextStartedActivityForResult
        // The picker is answered by hand with the clip's Uri, which opens the trimmer.
        shadowOf(cameo).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(clip)))
        val trimmer = next(cameo) as SnuffleTrimmerActivity
        click(trimmer, R.id.trimBtn)
        val main = upload(next(trimmer) as VideoPlayerActivity, "Fetch")

        waitUntil { grid(main).adapter?.itemCount == 2 }
        val held = contentsOf(me).single()
        assertEquals("Video", held["type"].asString)
        assertEquals("Fetch", held["description"].asString)
        // The trimmer's output (the stand-in's copy of the pick) is what the server serves.
        assertArrayEquals(clip.readBytes(), storedFile(held["source_url"].asString))
    }

    @Test
    fun watchContentsFullScreen() {
        deviceAt()
        // deviceAt runs before the user is made, and picture=true gives the user a profile
        // picture, which the avatar tap later opens.
        val me = user("Ana", picture = true)
        postContent(me, "Image", "Morning walk")
        postContent(me, "Video", "Evening run")
        val main = startApp()

        // A content cell of the feed: the nearest photo is the user's own.
        val fromFeed = openFirstContent(main)
        waitUntil { caption(fromFeed) == "Morning walk" }

        // The profile's grid (newest first, then the "add" tile): the photo opens on its page, the
        // video is the page before, and there is no other.
        tap(profileTab(main, 3), 1)
        val stream = next(main) as VideoStreamingActivity
        waitUntil { caption(stream) == "Morning walk" }
        val pager = stream.findViewById<ViewPager2>(R.id.view_pager_stories)
        assertEquals(2, pager.adapter!!.itemCount)
        // Page 0 of the two-page pager is the video, the newer content.
        pager.currentItem = 0
        waitUntil { caption(stream) == "Evening run" }

        // The avatar opens the single photo, with nothing to upload.
        click(main, R.id.userProfileImage)
        val single = next(main) as VideoPlayerActivity
        assertEquals(View.VISIBLE, single.findViewById<View>(R.id.selectedImage).visibility)
        assertEquals(View.GONE, single.findViewById<View>(R.id.upload).visibility)
    }

    @Test
    fun likeAndTakeBack() {
        // The neighbour is made first, so the following user() call leaves the app logged in as
        // Ana.
        val (owner, content) = neighbourWithPhoto("Bea", "Sunset")
        val me = user("Ana")
        val stream = openFirstContent(startApp())
        waitUntil { caption(stream) == "Sunset" }
        assertEquals("0", pageText(stream, R.id.cookiesCount))
        // Fetched again on every call, as Ana sees the content, so liked reflects her cookie.
        val held = { contentsOf(owner, viewer = me).single { it["id"].asInt == content } }

        pageButton(stream, R.id.cookie).performClick()
        waitUntil { pageText(stream, R.id.cookiesCount) == "1" }
        assertEquals(1, held()["total_likes_count"].asInt)
        // While the cookie is given, liked.video_id names the content; after it is taken back it
        // reads 0.
        assertEquals(content, held().getAsJsonObject("liked")["video_id"].asInt)

        pageButton(stream, R.id.cookie).performClick()
        waitUntil { pageText(stream, R.id.cookiesCount) == "0" }
        assertEquals(0, held()["total_likes_count"].asInt)
        assertEquals(0, held().getAsJsonObject("liked")["video_id"].asInt)
    }

    @Test
    fun commentLikeAndDeleteOwnComment() {
        val friend = user("Bea")
        val me = user("Ana")
        val content = postContent(me, "Image", "Beach day")
        // Bea's comment is seeded over the API with an empty reply_id, so the screen opens with
        // one row.
        call(friend.token, "POST", "api/auth/comment", "item_id" to "$content", "comment" to "So cute", "reply_id" to "")
        val (stream, comments) = openOwnComments()
        assertEquals(listOf("Bea: So cute (0)"), rows(comments))

        comments.findViewById<EditText>(R.id.commentEditText).setText("Thanks!")
        click(comments, R.id.sendComment)
        waitUntil { rows(comments).size == 2 }
        assertEquals("Ana: Thanks! (0)", rows(comments)[1])
        // The comment count on the full-screen page behind the comments screen follows the new
        // comment.
        assertEquals("2", pageText(stream, R.id.commentCount))

        // The heart likes the comment; a second tap takes it back.
        row(comments, 1).findViewById<View>(R.id.likeUnLikeBtn).performClick()
        // The server lists comments oldest first, so index 1 is the user's own comment.
        waitUntil { commentsHeld(content, me)[1]["likes_count"].asInt == 1 }
        assertEquals("Ana: Thanks! (1)", rows(comments)[1])
        row(comments, 1).findViewById<View>(R.id.likeUnLikeBtn).performClick()
        waitUntil { commentsHeld(content, me)[1]["likes_count"].asInt == 0 }

        // A long press on the own comment asks; yes deletes it.
        row(comments, 1).performLongClick()
        // The long press opens a confirmation dialog, and its yes button deletes the comment.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        waitUntil { rows(comments) == listOf("Bea: So cute (0)") }
        assertEquals(listOf("So cute"), commentsHeld(content, me).map { it["content"].asString })
        assertEquals("1", pageText(stream, R.id.commentCount))
    }

    @Test
    fun reportContent() {
        neighbourWithPhoto("Cleo", "Puddle jump")
        user("Ana")
        val stream = openFirstContent(startApp())
        waitUntil { caption(stream) == "Puddle jump" }
        // Another user's content shows the report button.
        assertEquals(View.VISIBLE, stream.findViewById<View>(R.id.reportContent).visibility)

        click(stream, R.id.reportContent)
        val reasons = ShadowDialog.getLatestDialog()
        reasons.findViewById<RadioButton>(R.id.spamContent).performClick()
        reasons.findViewById<View>(R.id.send).performClick()
        // Sending with a reason closes the reasons dialog. The latest dialog is then a new one,
        // whose title carries the success string.
        waitUntil { !reasons.isShowing }
        assertEquals(string(R.string.content_reported_successfully), dialogText(R.id.title))
    }

    @Test
    fun deleteOwnContent() {
        val me = user("Ana")
        postContent(me, "Image", "Old one")
        postContent(me, "Video", "New one")
        val main = startApp()
        // The grid holds the video "New one" at 0 and the photo "Old one" at 1, so the long press
        // targets the older photo.
        tap(profileTab(main, 3), 1, long = true)
        assertEquals(string(R.string.delete_img_dialog_des), dialogText(R.id.titleDes))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()

        // Two cells remain: the video and the "add" tile.
        waitUntil { grid(main).adapter?.itemCount == 2 }
        assertEquals(listOf("New one"), contentsOf(me).map { it["description"].asString })
    }

    // ---------------------------------------------------------------- rules and branches

    /** A photo picked from the gallery skips the trimmer; refusing the camera closes its screen. */
    @Test
    fun pickedPhotoAndRefusedCamera() {
        val me = user("Ana")
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val main = startApp()
        val cameo = openCamera(main)
        click(cameo, R.id.pickFromGallery)
        // A real 8×8 JPEG, because the app decodes the picked photo, which needs the native
        // graphics mode set on the class.
        val photo = File(cameo.cacheDir, "dog.jpg").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val pick = shadowOf(cameo).nextStartedActivityForResult
        shadowOf(cameo).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // A picked photo opens the player directly, with the image shown, instead of the trimmer.
        val player = next(cameo) as VideoPlayerActivity
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.selectedImage).visibility)
        upload(player, "From the gallery")
        waitUntil { contentsOf(me).size == 1 }
        assertEquals("Image", contentsOf(me).single()["type"].asString)

        // Permissions denied here apply to the camera screen opened next.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val refused = openCamera(main)
        // Robolectric shows no system permission dialog, so the recorded request is answered by
        // hand, with every permission refused.
        val asked = shadowOf(refused).lastRequestedPermission
        refused.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue(refused.isFinishing)
        assertEquals("Permissions not granted by the user.", ShadowToast.getTextOfLatestToast())
    }

    /** From the profile's grid, with no feed loaded: the count goes up and back down. */
    @Test
    fun likeOwnContentFromProfileGrid() {
        // The content is opened from the profile grid before any feed loads; the grid holds the
        // photo and the "add" tile.
        val me = user("Ana")
        val content = postContent(me, "Image", "Mine")
        val main = startApp()
        tap(profileTab(main, 2), 0)
        val stream = next(main) as VideoStreamingActivity
        waitUntil { caption(stream) == "Mine" }
        pageButton(stream, R.id.cookie).performClick()
        waitUntil { pageText(stream, R.id.cookiesCount) == "1" }
        pageButton(stream, R.id.cookie).performClick()
        waitUntil { pageText(stream, R.id.cookiesCount) == "0" }
        assertEquals(0, contentsOf(me).single { it["id"].asInt == content }["total_likes_count"].asInt)
    }

    /** An empty comment is not sent; someone else's comment offers no delete. */
    @Test
    fun commentRules() {
        val friend = user("Bea")
        val me = user("Ana")
        val content = postContent(me, "Image", "Beach day")
        call(friend.token, "POST", "api/auth/comment", "item_id" to "$content", "comment" to "So cute", "reply_id" to "")
        val (_, comments) = openOwnComments()

        // Taps send while the comment box is still empty.
        click(comments, R.id.sendComment)
        // A condition that already holds makes waitUntil idle the looper once, so any work the tap
        // posted runs before the checks.
        waitUntil { true }
        assertEquals(1, commentsHeld(content, me).size)
        assertEquals(listOf("Bea: So cute (0)"), rows(comments))

        // Compared by identity, so the check passes only if the long press on Bea's comment opened
        // no new dialog.
        val before = ShadowDialog.getLatestDialog()
        row(comments, 0).performLongClick()
        assertTrue(ShadowDialog.getLatestDialog() === before)
    }

    /** The own content has no report button; reporting needs a reason, and cancel sends nothing. */
    @Test
    fun reportRules() {
        // The neighbour is made first, and the user made last is the app's session; "Mine" becomes
        // the first page.
        neighbourWithPhoto("Cleo", "Puddle jump")
        val me = user("Ana")
        postContent(me, "Image", "Mine")
        val stream = openFirstContent(startApp())
        waitUntil { caption(stream) == "Mine" }
        assertEquals(View.GONE, stream.findViewById<View>(R.id.reportContent).visibility)

        // Page 1 is the neighbour's photo, whose report button is shown.
        stream.findViewById<ViewPager2>(R.id.view_pager_stories).currentItem = 1
        waitUntil { caption(stream) == "Puddle jump" }
        assertEquals(View.VISIBLE, stream.findViewById<View>(R.id.reportContent).visibility)
        click(stream, R.id.reportContent)
        val reasons = ShadowDialog.getLatestDialog()
        // Sending without a reason only shows a toast and leaves the dialog open.
        reasons.findViewById<View>(R.id.send).performClick()
        assertEquals(string(R.string.please_select_report_reason), ShadowToast.getTextOfLatestToast())
        assertTrue(reasons.isShowing)
        // Cancel closes the dialog; no report call is checked, only the dialog state.
        reasons.findViewById<View>(R.id.cancel).performClick()
        assertFalse(reasons.isShowing)
    }

    /** Cancel keeps the content; the "add" tile's long press opens the camera. */
    @Test
    fun deleteRules() {
        val me = user("Ana")
        postContent(me, "Image", "Keep me")
        val main = startApp()
        val grid = profileTab(main, 2)
        // The long press on the content opens the delete dialog; cancel closes it without
        // deleting.
        tap(grid, 0, long = true)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).performClick()
        // Idles once so any work the cancel posted runs before the counts are checked.
        waitUntil { true }
        assertEquals(2, grid.adapter!!.itemCount)
        assertEquals(1, contentsOf(me).size)

        // Position 1 is the "add" tile. Its long press starts the camera, which is checked through
        // the started intent without launching it.
        tap(grid, 1, long = true)
        assertEquals(CameoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
