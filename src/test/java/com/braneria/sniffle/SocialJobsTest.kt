/*
 * Drives the app's social screens under Robolectric against the stub backend, checking both what
 * the views show and what the server then holds. Each test logs in, places the simulated device at
 * a spot of its own with deviceAt, and seeds neighbours and their posts with seedUser and call,
 * all before startApp, so the first grid load already sees the location and the other users.
 * Helpers then find grid cells, drain started screens and pull to refresh, and results that arrive
 * later are polled with waitFor rather than asserted at once. freshProcess resets the top-level
 * state the app keeps, so no test inherits another's filter, tap count or loaded grid.
 */
package com.braneria.sniffle

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.braneria.sniffle.Activities.MainActivity
import com.braneria.sniffle.Activities.PublicProfileActivity
import com.braneria.sniffle.Activities.filterKey
import com.braneria.sniffle.Activities.isVideoCapture
import com.braneria.sniffle.Adapters.isFavProfile
import com.braneria.sniffle.Fragments.EditProfile
import com.braneria.sniffle.Fragments.isContentFilter
import com.braneria.sniffle.Fragments.profiles
import com.braneria.sniffle.Fragments.profilesData
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.notificationType
import com.braneria.sniffle.StreamingKit.VideoStreamingActivity
import com.braneria.sniffle.stubserver.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The social side: the nearby grid (Home tab), public profiles, favourites with the followers and
 * following lists, reporting and blocking users and the blocked list in Settings. Other users and
 * their contents are seeded through the server's HTTP API.
 */
class SocialJobsTest : AppTest() {

    /**
     * One client serves every seeding call; execute() is synchronous, so each seeded change is on
     * the server before the next line runs.
     */
    private val http = OkHttpClient()

    companion object {
        // Kept in the companion because JUnit builds a new instance per test method; a
        // per-instance counter would hand every test the same spot.
        private val spots = java.util.concurrent.atomic.AtomicInteger()
    }

    /**
     * A fresh process, as each start on a device is: the top-level state the grid, main screen and
     * profiles keep for the process's life lives on between tests in one JVM.
     */
    @Before
    fun freshProcess() {
        // gridLoadsOnceLocationIsAllowedAtThePrompt asserts this stays null until permission is
        // granted, so a grid left loaded by an earlier test must not carry over.
        profiles = null
        isContentFilter = false
        // The first test expects distance order at start, Alma (0.01 away) before Bruno (0.03), so
        // the filter a previous test chose must not persist.
        filterKey = "near-by"
        notificationType = "Xyz"
        isVideoCapture = false
        isFavProfile = false
        // The third-tap prompt is counted from this value; a count left by another test would move
        // the prompt to an earlier tap.
        SessionManager.instance.userClickCount = 0
    }

    /**
     * Sends one request to the stub server and returns its reply parsed as a JSON object; a
     * non-JSON reply throws and fails the test. A non-null token goes in as a Bearer header, the
     * fields become multipart form parts, and image adds a small file part.
     */
    private fun call(token: String?, method: String, path: String, vararg fields: Pair<String, String>, image: Boolean = false): JsonObject {
        // OkHttp refuses a request body on GET, so GET gets none and every other method gets the
        // multipart form.
        val body = if (method == "GET") null else MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            addFormDataPart("action", "")
            fields.forEach { addFormDataPart(it.first, it.second) }
            // Three bytes labelled image/png, sent under the part name image with a file name.
            if (image) addFormDataPart("image", "dog.png", byteArrayOf(1, 2, 3).toRequestBody("image/png".toMediaType()))
        }.build()
        val request = Request.Builder().url(server.baseUrl() + path).method(method, body)
        if (token != null) request.header("Authorization", "Bearer $token")
        // use closes the response even when parsing throws.
        return http.newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Another user: registered, with a name and a dog, standing at lat/lng. */
    private fun seedUser(name: String, dog: String, lat: Double, lng: Double): Pair<Int, String> {
        // Registration returns the new user's token and profile; both are read from this reply
        // below.
        val auth = call(null, "POST", "api/auth/register", "user_name" to newEmail(name.lowercase()),
            "password" to "secret123", "register_with" to "email")
        val token = auth["token"].asString
        call(token, "POST", "api/auth/add-dog", "is_dog" to "0", "name" to name, "user_gender" to "MALE",
            "user_age" to "1990-01-01", "dog_name" to dog, "dog_type" to "Beagle", "dog_age" to "3 years",
            "dog_gender" to "MALE", "description" to "$name likes long walks", "looking_for" to "Chat, Duo walks",
            "insta_id" to "@${name.lowercase()}")
        // Posts the user's lat/lng, the position the device's grid sorts by distance, so seeding
        // must put the user near the spot deviceAt returned.
        call(token, "POST", "api/auth?page=1", "lat" to "$lat", "lng" to "$lng", "is_profile" to "0")
        // Returns the profile id and the token, e.g. Kai's token is later used to block the
        // logged-in user.
        return auth["profileMain"].asJsonObject["id"].asInt to token
    }

    /** The device's location services on, with permission, at a spot no other test uses. */
    private fun deviceAt(granted: Boolean = true): Pair<Double, Double> {
        // With granted false the providers are still on and a fix is still simulated, so only the
        // missing permission keeps the grid from loading.
        val app = RuntimeEnvironment.getApplication()
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // First call gives -38.0, the second -36.0, and so on; seeds sit at most 0.5 degrees from
        // their spot, well under the 2-degree gap, so one test's users never appear in another's
        // grid.
        val lat = -40.0 + 2 * spots.incrementAndGet() // 2 degrees apart: nobody else's users are near
        val lng = -20.0
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis(); accuracy = 5f
        })
        return lat to lng
    }

    private fun grid(main: Activity) = main.findViewById<RecyclerView>(R.id.dogProfilesRV)

    /**
     * Positions whose cells are not laid out give "", so the list's size equals the adapter's item
     * count even when only the first cells are bound.
     */
    private fun names(main: Activity): List<String> {
        val rv = grid(main)
        return (0 until (rv.adapter?.itemCount ?: 0)).map { i ->
            rv.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.userName)?.text?.toString() ?: ""
        }
    }

    /** The screens started since the last call (permission requests left out). */
    private fun screensStarted(from: Activity): List<String> =
        generateSequence { shadowOf(from).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    /** The grid's cell of [name], scrolled into view. */
    private fun cell(main: Activity, name: String): View {
        // The position is taken from the shared profilesData list; the assertion below checks that
        // the adapter's cell at that position shows the same name.
        val rv = grid(main)
        val i = profilesData.indexOfFirst { it.user?.name == name }
        rv.scrollToPosition(i)
        // Scrolling binds the cell on a later layout pass, so its holder is polled for rather than
        // read at once.
        waitFor { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView.also {
            assertEquals(name, it.findViewById<TextView>(R.id.userName).text.toString())
        }
    }

    /**
     * A finger pulling the list down from its top, as far as a refresh needs. SwipeRefreshLayout
     * tells its listener when its spinner's animation ends (CircleImageView.onAnimationEnd), a view
     * callback Robolectric's animation runner never makes, so that last step is taken here.
     */
    private fun pullToRefresh(swipe: SwipeRefreshLayout) {
        // Gives the screen's pending layout and loading two seconds of looper time, so the drag
        // starts on a settled list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the screen settles first
        val x = swipe.width / 2f
        val t = SystemClock.uptimeMillis()
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5f, 0))
        // Twelve moves of 60 px, 16 ms apart, drag the finger from y 5 to 725, past the distance
        // that starts a refresh.
        for (i in 1..12) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 5f + i * 60, 0))
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 13 * 16, MotionEvent.ACTION_UP, x, 5f + 12 * 60, 0))
        // Confirms the drag alone started the spinner before the listener is called by hand.
        assertTrue(swipe.isRefreshing)
        // The listener field is private, so reflection reads it and onRefresh() is called
        // directly, standing in for the animation-end callback.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** From the start, logged in, the grid's cell of [name] opens their public profile. */
    private fun profileFromGrid(name: String): Pair<MainActivity, PublicProfileActivity> {
        // Logs nothing in here: the caller must have called loggedIn() and deviceAt() and seeded
        // the user first.
        val main = startApp() as MainActivity
        waitFor { name in names(main) }
        cell(main, name).performClick()
        val profile = next(main) as PublicProfileActivity
        // The header starts with the user's name only once the profile has loaded, so later checks
        // see filled-in views.
        waitFor { profile.findViewById<TextView>(R.id.userDetailTxt).text.startsWith(name) }
        return main to profile
    }

    /**
     * Reads another user's data as the token's owner sees it; is_fav and followers_count in it
     * depend on that viewer.
     */
    private fun userSeenBy(token: String?, id: Int) = call(token, "GET", "api/auth/user/$id")["data"].asJsonObject

    @Test
    fun nearbyGridFiltersRefreshesAndOpensCells() {
        val me = loggedIn()
        val (lat, lng) = deviceAt()
        seedUser("Alma", "Rex", lat + 0.01, lng)
        val (_, brunoToken) = seedUser("Bruno", "Toby", lat + 0.03, lng)
        call(brunoToken, "POST", "api/auth/upload-video", "description" to "park", "type" to "Image", image = true)
        // Luna sits 0.5 degrees away, farther than Alma and Bruno, and posts a lost-pet report,
        // which gives her cell its own behaviour below.
        val (_, lunaToken) = seedUser("Luna", "Kira", lat + 0.5, lng)
        call(lunaToken, "POST", "api/lost-and-founds", "description" to "Kira ran off", "address" to "Main St",
            "lat" to "${lat + 0.5}", "lng" to "$lng", image = true)

        val main = startApp()
        assertTrue(main is MainActivity)
        waitFor { names(main).size >= 2 }
        // Distance order: Alma at 0.01 before Bruno at 0.03.
        assertEquals(listOf("Alma", "Bruno"), names(main).take(2))
        // The server now holds where the device is.
        val mine = call(me.token, "GET", "api/auth/user/${me.profileMain!!.id}")["data"].asJsonObject
        // Checks the app sent the device's simulated latitude to the server during the grid load.
        assertEquals(lat, mine["lat"].asDouble, 1e-6)

        // Toolbar filter: newest first.
        main.findViewById<View>(R.id.filter).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.newest).performClick()
        sheet.findViewById<View>(R.id.apply).performClick()
        // Newest first reverses seeding order: Luna was seeded last, Alma first.
        waitFor { names(main).take(3) == listOf("Luna", "Bruno", "Alma") }

        // Pull to refresh brings a newcomer.
        seedUser("Carla", "Nala", lat + 0.02, lng)
        pullToRefresh(main.findViewById(R.id.swiperefresh))
        // Carla was seeded after the filter switch, so under newest-first she heads the refreshed
        // grid.
        waitFor { names(main).firstOrNull() == "Carla" }

        // A person opens the public profile.
        screensStarted(main)
        cell(main, "Alma").performClick()
        assertEquals(listOf(PublicProfileActivity::class.java.name), screensStarted(main))

        // A lost pet's cell opens its sheet first.
        cell(main, "Luna").performClick()
        val lost = ShadowDialog.getLatestDialog()
        assertTrue(lost.isShowing)
        // The lost-pet sheet's title is the user's name followed by the reported-pet string.
        assertEquals("Luna " + main.getString(R.string.reported_pet), lost.findViewById<TextView>(R.id.title).text.toString())
        lost.findViewById<View>(R.id.cancel).performClick()

        // A content cell opens the player.
        main.findViewById<View>(R.id.contents).performClick()
        // The contents tab reloads the grid, so both its items and its first bound cell are waited
        // for.
        waitFor { (grid(main).adapter?.itemCount ?: 0) > 0 && grid(main).findViewHolderForAdapterPosition(0) != null }
        grid(main).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf(VideoStreamingActivity::class.java.name), screensStarted(main))
    }

    @Test
    fun publicProfileShowsDetailsContentsAndMoreSheet() {
        loggedIn()
        val (lat, lng) = deviceAt()
        val (_, doraToken) = seedUser("Dora", "Rex", lat + 0.01, lng)
        call(doraToken, "POST", "api/auth/upload-video", "description" to "beach", "type" to "Image", image = true)

        val (_, profile) = profileFromGrid("Dora")
        // Dora uploaded one image, so her media list holds exactly one item once it loads.
        waitFor { profile.findViewById<RecyclerView>(R.id.mediaRV).adapter?.itemCount == 1 }
        assertEquals("Rex 3 ", profile.findViewById<TextView>(R.id.petDetailTxt).text.toString())
        // Nobody has favourited Dora yet, so her follower count reads 0; someone else's profile
        // shows the favourite button and hides edit.
        assertEquals("0", profile.findViewById<TextView>(R.id.fromFavCount).text.toString())
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.favBtn).visibility)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.editProfile).visibility)

        profile.findViewById<View>(R.id.more).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("Dora likes long walks", sheet.findViewById<TextView>(R.id.descriptionDetail).text.toString())
        val tabs = sheet.findViewById<TabLayout>(R.id.userDetailTabs)
        tabs.getTabAt(1)!!.select()
        val chips = sheet.findViewById<ViewGroup>(R.id.user_tagsChipGroup)
        assertEquals(View.VISIBLE, chips.visibility)
        // The seeded looking_for "Chat, Duo walks" shows as two chips; compared as sets, so chip
        // order does not matter.
        assertEquals(setOf("Chat", "Duo walks"), (0 until chips.childCount).map { (chips.getChildAt(it) as TextView).text.toString() }.toSet())
        tabs.getTabAt(2)!!.select()
        val links = sheet.findViewById<RecyclerView>(R.id.socialLinkRV)
        assertEquals(View.VISIBLE, links.visibility)
        // The seeded Instagram handle is the one social link.
        assertEquals(1, links.adapter!!.itemCount)
    }

    @Test
    fun favouriteFromProfileAndFollowerFollowingLists() {
        val me = loggedIn()
        val (lat, lng) = deviceAt()
        val (elsaId, _) = seedUser("Elsa", "Rex", lat + 0.01, lng)
        val (main, profile) = profileFromGrid("Elsa")
        val favBtn = profile.findViewById<ImageView>(R.id.favBtn)
        // Starts from the unfavourited icon, so the change after the click is the one under test.
        assertEquals(R.drawable.ic_un_fav_icon, shadowOf(favBtn.drawable).createdFromResId)

        favBtn.performClick()
        // The click's effect is checked on the server, since the request completes after the click
        // returns.
        waitFor { userSeenBy(me.token, elsaId)["is_fav"].asBoolean }
        assertEquals(R.drawable.ic_fav_icon, shadowOf(favBtn.drawable).createdFromResId)
        assertEquals(1, userSeenBy(me.token, elsaId)["followers_count"].asInt)

        // Elsa's followers: me; my own public profile shows edit instead of favourite.
        profile.findViewById<View>(R.id.fromFavCount).performClick()
        val followers = next(profile)
        val followersRv = followers.findViewById<RecyclerView>(R.id.favProfilesRv)
        waitFor { followersRv.adapter?.itemCount == 1 }
        assertEquals(followers.getString(R.string.follower), followers.findViewById<TextView>(R.id.title).text.toString())
        waitFor { followersRv.findViewHolderForAdapterPosition(0) != null }
        followersRv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val own = next(followers) as PublicProfileActivity
        assertEquals(me.profileMain!!.id.toString(), own.userID)
        assertEquals(View.VISIBLE, own.findViewById<View>(R.id.editProfile).visibility)
        // On one's own profile the favourite button is INVISIBLE, not GONE, while edit shows.
        assertEquals(View.INVISIBLE, own.findViewById<View>(R.id.favBtn).visibility)

        // My Profile tab: the following list holds Elsa; unfavouriting her there empties it.
        main.findViewById<BottomNavigationView>(R.id.tabs).selectedItemId = R.id.nav_profile
        // The profile tab's views exist only after its fragment is laid out, so to_fav is polled
        // for.
        waitFor { main.findViewById<View?>(R.id.to_fav) != null }
        main.findViewById<View>(R.id.to_fav).performClick()
        val following = next(main)
        val followingRv = following.findViewById<RecyclerView>(R.id.favProfilesRv)
        waitFor { followingRv.findViewHolderForAdapterPosition(0) != null }
        assertEquals(following.getString(R.string.following), following.findViewById<TextView>(R.id.title).text.toString())
        val elsaCell = followingRv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Elsa", elsaCell.findViewById<TextView>(R.id.userName).text.toString())
        elsaCell.performClick()
        val again = next(following) as PublicProfileActivity
        // The favourite button is tapped only after the profile has loaded, so it acts on loaded
        // data.
        waitFor { again.profileResponse != null }
        again.findViewById<View>(R.id.favBtn).performClick()
        waitFor { !userSeenBy(me.token, elsaId)["is_fav"].asBoolean }
        // The following list behind the profile drops Elsa and shows its empty-state text.
        waitFor { following.findViewById<View>(R.id.fav_profiles_des).visibility == View.VISIBLE }
        assertEquals(0, followingRv.adapter!!.itemCount)

        // Favouriting her again from that profile puts her back in the list.
        again.findViewById<View>(R.id.favBtn).performClick()
        waitFor { userSeenBy(me.token, elsaId)["is_fav"].asBoolean }
        // Closing the profile returns to the following list, which shows Elsa again once it has
        // reloaded.
        again.finish()
        waitFor { followingRv.findViewHolderForAdapterPosition(0) != null }
        val back = followingRv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Elsa", back.findViewById<TextView>(R.id.userName).text.toString())
    }

    @Test
    fun reportUserNeedsAReasonText() {
        val me = loggedIn()
        val (lat, lng) = deviceAt()
        val (finaId, _) = seedUser("Fina", "Rex", lat + 0.01, lng)
        val (_, profile) = profileFromGrid("Fina")
        // Each report goes through the more button's popup, then its report item, then the dialog
        // that opens.
        fun reportDialog(): android.app.Dialog {
            profile.findViewById<View>(R.id.moreBtn).performClick()
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            popup.contentView.findViewById<View>(R.id.reportUserTxt).performClick()
            return ShadowDialog.getLatestDialog()
        }
        // Only reports made by the logged-in user count, so reports stored by other tests are left
        // out.
        val mine = { BackendServer.userReports().filter { it["reported_by_id"] == me.profileMain!!.id } }

        var dialog = reportDialog()
        dialog.findViewById<View>(R.id.spam).performClick()
        dialog.findViewById<View>(R.id.send).performClick()
        // Choosing a reason without writing any text is refused: a toast appears, the dialog stays
        // open and nothing reaches the server.
        assertEquals(profile.getString(R.string.please_enter_report_reason), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.cancel).performClick()
        assertTrue(mine().isEmpty())

        dialog = reportDialog()
        dialog.findViewById<View>(R.id.inpropraite_bio).performClick()
        dialog.findViewById<EditText>(R.id.other_report_info).setText("Sends ads all day")
        dialog.findViewById<View>(R.id.send).performClick()
        waitFor { mine().isNotEmpty() }
        // Exactly one report exists after one successful send.
        val report = mine().single()
        assertEquals(finaId, report["reported_to_id"])
        assertEquals(profile.getString(R.string.inapropraite_bio), report["report_type"])
        assertEquals("Sends ads all day", report["reason"])
        // After a successful send a confirmation dialog titled with the user-reported string
        // appears.
        waitFor { ShadowDialog.getLatestDialog().findViewById<TextView?>(R.id.title)?.text == profile.getString(R.string.user_reported) }

        // "Other" tapped after another reason is the one sent.
        dialog = reportDialog()
        dialog.findViewById<View>(R.id.spam).performClick()
        dialog.findViewById<View>(R.id.other).performClick()
        dialog.findViewById<EditText>(R.id.other_report_info).setText("Barks at the door")
        dialog.findViewById<View>(R.id.send).performClick()
        waitFor { mine().size == 2 }
        // The second report carries "Other", the reason tapped last, not spam.
        assertEquals(profile.getString(R.string.Other), mine()[1]["report_type"])
    }

    @Test
    fun blockUserThenUnblockFromSettings() {
        val me = loggedIn()
        val (lat, lng) = deviceAt()
        val (galaId, _) = seedUser("Gala", "Rex", lat + 0.01, lng)
        seedUser("Hugo", "Toby", lat + 0.02, lng)
        val (_, profile) = profileFromGrid("Gala")

        profile.findViewById<View>(R.id.moreBtn).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.blockUserTxt).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        // per_page=100 fetches the whole blocked list in one page; the result is the ids in it.
        val blocked = { call(me.token, "GET", "api/block-users?per_page=100")["users"].asJsonObject["data"].asJsonArray.map { it.asJsonObject["id"].asInt } }
        waitFor { blocked() == listOf(galaId) }

        // Back on the grid: after a pull, Gala is gone.
        val main = next(profile) as MainActivity
        assertTrue(profile.isFinishing)
        waitFor { "Hugo" in names(main) }
        pullToRefresh(main.findViewById(R.id.swiperefresh))
        // Gala stays on the grid until a refresh; after it Hugo remains and Gala is gone.
        waitFor { "Hugo" in names(main) && "Gala" !in names(main) }

        // Drawer > Settings > blocked profiles: Gala, unblocked there.
        main.findViewById<View>(R.id.hamburgerIcon).performClick()
        main.findViewById<View>(R.id.settings).performClick()
        val settings = next(main)
        settings.findViewById<View>(R.id.block_profiles).performClick()
        val list = next(settings)
        val rv = list.findViewById<RecyclerView>(R.id.blockedUserProfiles)
        waitFor { rv.findViewHolderForAdapterPosition(0) != null }
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Gala", row.findViewById<TextView>(R.id.userName).text.toString())
        row.findViewById<View>(R.id.unBlock).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        waitFor { blocked().isEmpty() }
        // Unblocking the only entry empties the list and shows its empty-state text.
        waitFor { list.findViewById<View>(R.id.blocked_profile_des).visibility == View.VISIBLE }
        assertEquals(0, rv.adapter!!.itemCount)
    }

    @Test
    fun everyThirdProfileTapWithoutOwnPictureAsksForOne() {
        loggedIn()
        val (lat, lng) = deviceAt()
        seedUser("Iris", "Bimba", lat + 0.01, lng)
        val main = startApp()
        waitFor { "Iris" in names(main) }
        // The first two taps open the profile; freshProcess set the tap count to zero, so this
        // holds in any test order.
        repeat(2) {
            cell(main, "Iris").performClick()
            assertEquals(listOf(PublicProfileActivity::class.java.name), screensStarted(main))
        }
        cell(main, "Iris").performClick()
        // The third tap starts no screen and shows a prompt instead.
        assertEquals(emptyList<String>(), screensStarted(main))
        val prompt = ShadowDialog.getLatestDialog()
        prompt.findViewById<View>(R.id.update).performClick()
        // The prompt's update button opens profile editing.
        assertEquals(listOf(EditProfile::class.java.name), screensStarted(main))
    }

    @Test
    fun tabsSwitchTheToolbar() {
        loggedIn()
        deviceAt()
        val main = startApp()
        val tabs = main.findViewById<BottomNavigationView>(R.id.tabs)
        val title = main.findViewById<TextView>(R.id.title)
        fun shown(id: Int) = main.findViewById<View>(id).visibility == View.VISIBLE
        waitFor { shown(R.id.filter) }
        // The social tab is selected at start: filter and jobs history show, while title and edit
        // profile are hidden.
        assertEquals(R.id.nav_social, tabs.selectedItemId)
        assertTrue(!shown(R.id.title) && !shown(R.id.editProfile) && shown(R.id.jobsHistory))

        tabs.selectedItemId = R.id.nav_profile
        waitFor { shown(R.id.editProfile) }
        assertEquals(main.getString(R.string.my_profile), title.text.toString())
        // The profile tab shows a titled toolbar with edit profile, and hides filter and jobs
        // history.
        assertTrue(shown(R.id.title) && !shown(R.id.filter) && !shown(R.id.jobsHistory))

        tabs.selectedItemId = R.id.nav_home
        waitFor { title.text == main.getString(R.string.label_my_walks) }
        assertTrue(!shown(R.id.editProfile) && !shown(R.id.filter))

        tabs.selectedItemId = R.id.nav_favourite
        // The favourite tab shows the logo instead of a title, and jobs history again.
        waitFor { shown(R.id.toolbarLogo) }
        assertTrue(!shown(R.id.title) && shown(R.id.jobsHistory))
    }

    @Test
    fun gridLoadsOnceLocationIsAllowedAtThePrompt() {
        loggedIn()
        val (lat, lng) = deviceAt(granted = false)
        seedUser("Juno", "Pipa", lat + 0.01, lng)
        val main = startApp()
        // A second of looper time without permission: nothing loads and profiles stays null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(null, profiles)
        assertEquals(0, grid(main).adapter?.itemCount ?: 0)

        val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*location)
        // The screen's permission callback is called directly with both permissions granted, as if
        // the user allowed them at the prompt.
        main.onRequestPermissionsResult(101, location, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        waitFor { names(main).firstOrNull() == "Juno" }
    }

    @Test
    fun favouriteRefusedShowsTheServersMessage() {
        val me = loggedIn()
        val (lat, lng) = deviceAt()
        val (kaiId, kaiToken) = seedUser("Kai", "Lupo", lat + 0.01, lng)
        val (_, profile) = profileFromGrid("Kai")
        // Kai blocks the logged-in user after the profile has loaded, so the favourite request
        // that follows is refused.
        call(kaiToken, "POST", "api/block-users", "block_to_id" to "${me.profileMain!!.id}")

        profile.findViewById<View>(R.id.favBtn).performClick()
        // Waits for the app's message dialog, recognised by its ok button, which carries the
        // server's reply.
        waitFor { ShadowDialog.getLatestDialog().findViewById<TextView?>(R.id.ok) != null }
        assertEquals("User not found.", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title).text.toString())
        call(kaiToken, "POST", "api/block-users", "block_to_id" to "${me.profileMain!!.id}")
        // The refused favourite left is_fav false on the server.
        assertEquals(false, userSeenBy(me.token, kaiId)["is_fav"].asBoolean)
    }
}
