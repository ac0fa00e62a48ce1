package com.braneria.sniffle

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.braneria.sniffle.Activities.MainActivity
import com.braneria.sniffle.Activities.PublicProfileActivity
import com.braneria.sniffle.Activities.filterKey
import com.braneria.sniffle.Activities.isVideoCapturex
import com.braneria.sniffle.Fragments.isContentFilter
import com.braneria.sniffle.Fragments.profiles
import com.braneria.sniffle.Managers.notificationType
import com.braneria.sniffle.StreamingKit.VideoStreamingActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The social side: the nearby grid (Home tab), public profiles, favourites with the followers and
 * following lists, reporting and blocking users and the blocked list in Settings. Other users and
 * their contents are seeded through the server's HTTP API.
 */
class SocialJobsTest : AppTest() {

    private val http = OkHttpClient()
    private var spot = 0

    /** A fresh process: the top-level state the grid and main screen keep between screens. */
    @Before
    fun freshProcess() {
        profiles = null
        isContentFilter = false
        filterKey = "near-by"
        notificationType = "Xyz"
        isVideoCapturex = false
    }

    /** Runs the main looper, letting its clock run with real time, until [done] holds. */
    private fun waitFor(done: () -> Boolean) = waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    private fun call(token: String?, method: String, path: String, vararg fields: Pair<String, String>, image: Boolean = false): JsonObject {
        val body = if (method == "GET") null else MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            addFormDataPart("action", "")
            fields.forEach { addFormDataPart(it.first, it.second) }
            if (image) addFormDataPart("image", "dog.png", byteArrayOf(1, 2, 3).toRequestBody("image/png".toMediaType()))
        }.build()
        val request = Request.Builder().url(server.baseUrl() + path).method(method, body)
        if (token != null) request.header("Authorization", "Bearer $token")
        return http.newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Another user: registered, with a name and a dog, standing at lat/lng. */
    private fun seedUser(name: String, dog: String, lat: Double, lng: Double): Pair<Int, String> {
        val auth = call(null, "POST", "api/auth/register", "user_name" to newEmail(name.lowercase()),
            "password" to "secret123", "register_with" to "email")
        val token = auth["token"].asString
        call(token, "POST", "api/auth/add-dog", "is_dog" to "0", "name" to name, "user_gender" to "MALE",
            "user_age" to "1990-01-01", "dog_name" to dog, "dog_type" to "Beagle", "dog_age" to "3 years",
            "dog_gender" to "MALE", "description" to "$name likes long walks", "looking_for" to "Chat, Duo walks",
            "insta_id" to "@${name.lowercase()}")
        call(token, "POST", "api/auth?page=1", "lat" to "$lat", "lng" to "$lng", "is_profile" to "0")
        return auth["profileMain"].asJsonObject["id"].asInt to token
    }

    /** The device's location services on, with permission, at a spot no other test uses. */
    private fun deviceAt(): Pair<Double, Double> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val lat = -40.0 - (System.nanoTime() % 1000) / 100.0 - spot++
        val lng = -20.0
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis(); accuracy = 5f
        })
        return lat to lng
    }

    private fun grid(main: Activity) = main.findViewById<RecyclerView>(R.id.dogProfilesRV)

    private fun names(main: Activity): List<String> {
        val rv = grid(main)
        return (0 until (rv.adapter?.itemCount ?: 0)).mapNotNull { i ->
            rv.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.userName)?.text?.toString()
        }
    }

    private fun cell(main: Activity, name: String): View {
        val rv = grid(main)
        val i = names(main).indexOf(name)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** A finger pulling the list down from its top, as far as a refresh needs. */
    private fun pullToRefresh(swipe: SwipeRefreshLayout) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the screen settles first
        val x = swipe.width / 2f
        org.robolectric.shadows.ShadowLog.stream = System.out
        val t = SystemClock.uptimeMillis()
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5f, 0))
        for (i in 1..12) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 5f + i * 60, 0))
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 13 * 16, MotionEvent.ACTION_UP, x, 5f + 12 * 60, 0))
        // The spinner's animation runs as the screen is drawn; its end starts the refresh.
        val canvas = Canvas(Bitmap.createBitmap(swipe.width, swipe.height, Bitmap.Config.ARGB_8888))
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            swipe.draw(canvas)
            val cv = SwipeRefreshLayout::class.java.getDeclaredField("mCircleView").apply { isAccessible = true }.get(swipe) as View
            println("STEP $it refreshing=" + swipe.isRefreshing + " anim=" + cv.animation + " t=" + SystemClock.uptimeMillis())
        }
    }

    @Test
    fun nearbyGridFiltersRefreshesAndOpensCells() {
        val me = loggedIn()
        val (lat, lng) = deviceAt()
        seedUser("Alma", "Rex", lat + 0.01, lng)
        val (_, brunoToken) = seedUser("Bruno", "Toby", lat + 0.03, lng)
        call(brunoToken, "POST", "api/auth/upload-video", "description" to "park", "type" to "Image", image = true)

        val main = startApp()
        assertTrue(main is MainActivity)
        waitFor { names(main).size >= 2 }
        assertEquals(listOf("Alma", "Bruno"), names(main).take(2))
        // The server now holds where the device is.
        val mine = call(me.token, "GET", "api/auth/user/${me.profileMain!!.id}")["data"].asJsonObject
        assertEquals(lat, mine["lat"].asDouble, 1e-6)

        // Toolbar filter: newest first.
        main.findViewById<View>(R.id.filter).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.newest).performClick()
        sheet.findViewById<View>(R.id.apply).performClick()
        waitFor { names(main).firstOrNull() == "Bruno" }

        // Pull to refresh brings a newcomer.
        seedUser("Carla", "Nala", lat + 0.02, lng)
        pullToRefresh(main.findViewById(R.id.swiperefresh))
        waitFor { names(main).firstOrNull() == "Carla" }

        // A person opens the public profile.
        cell(main, "Alma").performClick()
        val profile = shadowOf(main).nextStartedActivity
        assertEquals(PublicProfileActivity::class.java.name, profile.component!!.className)

        // A content cell opens the player.
        main.findViewById<View>(R.id.contents).performClick()
        waitFor { (grid(main).adapter?.itemCount ?: 0) > 0 && grid(main).findViewHolderForAdapterPosition(0) != null }
        grid(main).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(VideoStreamingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
