/*
 * Robolectric tests that drive the lost-pet and places screens through the real activities while
 * the test itself talks to the same server over OkHttp. The helper methods do three jobs: they
 * register or update other users, they read back what the server stored, and they set up the
 * device (permissions, GPS fix, picked photo). Each test then checks both the UI and the server's
 * data. freshProcess resets the top-level globals before every test. Within a test, deviceAt must
 * run before startApp or openLostPetScreen so the screens read the simulated position.
 */
package com.braneria.sniffle

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braneria.sniffle.Activities.LostDogActivity
import com.braneria.sniffle.Activities.LostPetDetailsActivity
import com.braneria.sniffle.Activities.MainActivity
import com.braneria.sniffle.Activities.MapActivity
import com.braneria.sniffle.Activities.filterKey
import com.braneria.sniffle.Activities.isVideoCapture
import com.braneria.sniffle.Fragments.PlacesAndParkFragment
import com.braneria.sniffle.Fragments.isContentFilter
import com.braneria.sniffle.Fragments.profiles
import com.braneria.sniffle.Managers.notificationType
import com.braneria.sniffle.Models.UserAuthModel.AuthMainModel
import com.braneria.sniffle.Utils.classObjs
import com.braneria.sniffle.customviews.ExpandableTextView
import com.braneria.sniffle.stubserver.BackendServer
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.function.Supplier

/**
 * Lost pets (the drawer's lost-pet screen: report, checks, found; the grid's lost-pet sheet and
 * details for the users nearby) and places (Home's map of parks and pet stores, with its info
 * windows). Maps run on the stand-in GoogleMap (stubs/java/com/google/android/gms/maps).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LostPetsPlacesJobsTest : AppTest() {

    /**
     * One client serves every direct server call in the test; none of these calls go through the
     * app's own networking.
     */
    private val http = OkHttpClient()
    /**
     * This is a getter, so it fetches the Robolectric application on every use rather than holding
     * it across tests.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A fresh process: the top-level state the grid and main screen keep between screens. */
    @Before
    fun freshProcess() {
        // The grid and main screen keep these values at top level, so without this reset a value
        // from an earlier test would carry into the next one; openLostPetScreen relies on profiles
        // starting as null.
        profiles = null
        isContentFilter = false
        filterKey = "near-by"
        notificationType = "Xyz"
        isVideoCapture = false
    }

    /**
     * This is a blocking GET with the user's bearer token, parsed as a JSON object; it fails if
     * the response has no body or the body is not an object.
     */
    private fun get(token: String, path: String): JsonObject = http.newCall(
        Request.Builder().url(server.baseUrl() + path).header("Authorization", "Bearer $token").build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** The user's active lost-pet reports as the server holds them. */
    private fun reports(user: AuthMainModel): JsonArray = get(user.token!!, "api/lost-and-founds")["data"].asJsonArray

    /** Another user of the server, registered without touching this device's session. */
    private fun otherUser(): AuthMainModel {
        // The form mirrors an email sign-up; newEmail gives a fresh address so repeated runs do
        // not collide on the same user name.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("user_name", newEmail("peer")).addFormDataPart("password", "secret123")
            .addFormDataPart("register_with", "email").addFormDataPart("timezone", "UTC").build()
        // The raw register response is mapped straight onto AuthMainModel, so its token and
        // profileMain come from the server's reply.
        val json = http.newCall(Request.Builder().url(server.baseUrl() + "api/auth/register").post(body).build()).execute().use { it.body!!.string() }
        return Gson().fromJson(json, AuthMainModel::class.java)
    }

    /** The user's name and dog, as the profile screen would save them. */
    private fun named(user: AuthMainModel, name: String) {
        // is_dog 0 together with a name and dog fields sets the display name that the grid cells
        // and the lost-pet sheet show later.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("is_dog", "0").addFormDataPart("name", name).addFormDataPart("user_gender", "FEMALE")
            .addFormDataPart("user_age", "1990-01-01").addFormDataPart("dog_name", "Rex").addFormDataPart("dog_type", "Beagle")
            .addFormDataPart("dog_age", "3 years").addFormDataPart("dog_gender", "MALE").build()
        http.newCall(Request.Builder().url(server.baseUrl() + "api/auth/add-dog").post(body)
            .header("Authorization", "Bearer ${user.token}").build()).execute().close()
    }

    /** Location on, with permission, the device at a spot of its own. */
    private fun deviceAt(lat: Double, lng: Double) {
        // Both fine and coarse permissions are granted, so the screens can read a position
        // whichever one they ask for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        // GPS and network providers are both enabled before the fix is pushed, so a request on
        // either provider finds a live provider.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // The fix carries the current time and 5 m accuracy, so a check for a recent, precise
        // location accepts it.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis(); accuracy = 5f
        })
    }

    /**
     * The result is a latitude between 60 and 69.99 taken from the clock; for example, a nanoTime
     * ending in 437 gives 64.37. Tests sharing the server therefore usually place their devices
     * apart.
     */
    private fun spot() = 60.0 + (System.nanoTime() % 1000) / 100.0

    /** From the start: the main screen (once the grid has loaded where the device is), its drawer, its lost-pet entry. */
    private fun openLostPetScreen(): LostDogActivity {
        // The drawer is opened only after profiles is set, which means the grid has finished its
        // first load for the device's position.
        val main = startApp() as MainActivity
        waitFor { profiles != null }
        main.findViewById<View>(R.id.hamburgerIcon).performClick()
        main.findViewById<View>(R.id.lostPet).performClick()
        val screen = next(main) as LostDogActivity
        // The screen may show its loader while it fetches any open report, so the form is returned
        // only after the loader closes.
        waitFor { !loading() }
        return screen
    }

    /** The photo picker hands back a photo of the pet. */
    private fun pickPhoto(screen: LostDogActivity) {
        // The add-image button must start an ACTION_OPEN_DOCUMENT request; the assert fails if it
        // opens some other picker.
        screen.findViewById<View>(R.id.addImage).performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        // A small solid-colour PNG is enough for the screen to read, preview and upload as the pet
        // photo.
        val photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(150, 100, 50)) }
        val bytes = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The nanoTime suffix gives each pick its own content URI, so a second pick in the same
        // test does not reuse the first stream.
        val uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A${System.nanoTime()}")
        // The registered supplier returns a new stream on every open, so the screen can read the
        // photo more than once.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri, Supplier { ByteArrayInputStream(bytes) })
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    private fun fill(screen: LostDogActivity, address: String, description: String) {
        screen.findViewById<EditText>(R.id.address).setText(address)
        screen.findViewById<EditText>(R.id.lostPetDes).setText(description)
    }

    /**
     * The newest dialog that is still showing is used, and its title text is read; the result is
     * null when no dialog is up or the dialog has no such title.
     */
    private fun shownDialogText(): String? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
        ?.findViewById<TextView>(R.id.title)?.text?.toString()

    /**
     * Only VISIBLE counts, so both GONE and INVISIBLE read as false.
     */
    private fun visible(screen: Activity, id: Int) = screen.findViewById<View>(id).visibility == View.VISIBLE

    /** The progress dialog (the loader animation) is up. */
    private fun loading() = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.animation_view) != null }

    // ------------------------------------------------------------------ lost pets

    @Test
    fun reportLostPetAndNeighbourSeesAlert() {
        val lat = spot()
        val owner = loggedIn()
        named(owner, "Olga")
        // The device is put at the owner's spot, so the report is stored with this latitude
        // (checked below).
        deviceAt(lat, 10.0)
        val screen = openLostPetScreen()
        pickPhoto(screen)
        val description = "Brown terrier, red collar\nanswers to Rex\nlast seen by the mill"
        fill(screen, "12 Park Road", description)
        screen.findViewById<View>(R.id.submit).performClick()
        // The status dialog marks a successful submit; after it, the form swaps submit for the
        // found button.
        waitFor { shownDialogText() == "Lost pet status" }
        assertFalse(visible(screen, R.id.submit))
        assertTrue(visible(screen, R.id.found))

        // The server holds the report, with the photo and where the owner is.
        val report = reports(owner).single().asJsonObject
        assertEquals(description, report["description"].asString)
        assertEquals("12 Park Road", report["address"].asString)
        // The stored latitude must match the device's fix to within 1e-6 degrees.
        assertEquals(lat, report["lat"].asDouble, 1e-6)
        val image = report["image"].asString
        // The stored image path resolves under public/storage, so the photo can be fetched without
        // a token.
        val served = http.newCall(Request.Builder().url(server.baseUrl() + "public/storage/" + image).build()).execute().use { it.code }
        assertEquals(200, served)

        // A neighbour's grid marks the owner, and only her; the sheet leads to the pet's photo and description.
        val pia = otherUser()
        named(pia, "Pia")
        // This posts the neighbour's position at lat + 0.02 through the paged profile request, so
        // the server can place her near the owner.
        http.newCall(Request.Builder().url(server.baseUrl() + "api/auth?page=1").header("Authorization", "Bearer ${pia.token}")
            .post(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("lat", "${lat + 0.02}")
                .addFormDataPart("lng", "10.0").addFormDataPart("is_profile", "0").build()).build()).execute().close()
        // The process globals are reset and a different user is logged in, so the grid that loads
        // next is the view of a third device rather than the owner's.
        freshProcess()
        loggedIn()
        // The viewer sits at lat + 0.01, halfway between the owner (lat) and the neighbour (lat +
        // 0.02), so both can appear in its grid.
        deviceAt(lat + 0.01, 10.0)
        val main = startApp() as MainActivity
        val grid = main.findViewById<RecyclerView>(R.id.dogProfilesRV)
        // Only cells that are laid out have view holders, so a name that has not scrolled into
        // view reads as missing.
        fun cellOf(name: String) = (0 until (grid.adapter?.itemCount ?: 0)).mapNotNull { grid.findViewHolderForAdapterPosition(it)?.itemView }
            .firstOrNull { it.findViewById<TextView>(R.id.userName).text.toString() == name }
        waitFor { cellOf("Olga") != null && cellOf("Pia") != null }
        val cell = cellOf("Olga")!!
        assertEquals(View.VISIBLE, cell.findViewById<View>(R.id.lostPetAlert).visibility)
        assertEquals(View.GONE, cellOf("Pia")!!.findViewById<View>(R.id.lostPetAlert).visibility)
        cell.performClick()
        // Tapping a flagged cell opens a sheet whose title joins the user's name with "Reported
        // pet".
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("Olga Reported pet", sheet.findViewById<TextView>(R.id.title).text.toString())
        sheet.findViewById<View>(R.id.showLostPet).performClick()
        assertFalse(sheet.isShowing)
        val details = next(main) as LostPetDetailsActivity
        // The details screen gets the full image URL in its intent, ending in the same storage
        // path the server stored.
        assertTrue(details.intent.getStringExtra("imageUrl")!!.endsWith("/public/storage/$image"))
        val more = details.findViewById<ExpandableTextView>(R.id.viewMore)
        // Three lines show as two with "See More"; a tap shows them all, and another folds them.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, more.maxLines)
        // The description has three lines, so it folds to two and the "... See More" suffix is
        // added.
        assertEquals("$description... See More", more.text.toString())
        more.performClick()
        // Waiting 600 ms lets the text view's delayed update run before the new line count is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(3, more.maxLines)
        assertEquals("$description Show Less", more.text.toString())
        more.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(2, more.maxLines)
    }

    /**
     * The found action must work on the same screen straight after a submit, without reopening it.
     */
    @Test
    fun markLostPetFoundRightAfterReporting() {
        val owner = loggedIn()
        deviceAt(spot(), 11.0)
        val screen = openLostPetScreen()
        pickPhoto(screen)
        fill(screen, "3 Mill Lane", "Grey whippet")
        screen.findViewById<View>(R.id.submit).performClick()
        // The check also waits for the loader to close, so the found button is not tapped while
        // the submit is still finishing.
        waitFor { shownDialogText() == "Lost pet status" && !loading() }

        screen.findViewById<View>(R.id.found).performClick()
        waitFor { shownDialogText() == "Found pet des" }
        // Marking the pet found leaves the owner with no active reports on the server.
        assertEquals(0, reports(owner).size())
        // The form is empty again, ready for a new report.
        assertTrue(visible(screen, R.id.submit))
        assertFalse(visible(screen, R.id.found))
        assertEquals("", screen.findViewById<EditText>(R.id.address).text.toString())
    }

    @Test
    fun lostPetChecksAndServerRefusals() {
        val owner = loggedIn()
        deviceAt(spot(), 12.0)
        val screen = openLostPetScreen()
        val submit = screen.findViewById<View>(R.id.submit)

        // The checks run in order: photo, address, description.
        fill(screen, "5 Elm Street", "Black labrador")
        // The address and description are filled but there is no photo, so the photo check fails
        // first.
        submit.performClick()
        assertEquals("Please select your pet", ShadowToast.getTextOfLatestToast())
        pickPhoto(screen)
        // Deleting the picked photo brings back the add button and counts as having no photo
        // again.
        screen.findViewById<View>(R.id.deleteImage).performClick()
        assertTrue(visible(screen, R.id.addImage))
        submit.performClick()
        assertEquals("Please select your pet", ShadowToast.getTextOfLatestToast())
        pickPhoto(screen)
        // An empty address with a photo and description present triggers the address message.
        fill(screen, "", "Black labrador")
        submit.performClick()
        assertEquals("Please type your address", ShadowToast.getTextOfLatestToast())
        fill(screen, "5 Elm Street", "")
        submit.performClick()
        assertEquals("Please type your des", ShadowToast.getTextOfLatestToast())
        assertEquals(0, reports(owner).size())

        // Blanks pass the screen's checks; the server refuses them and the form stays open.
        fill(screen, "   ", "Black labrador")
        // Three spaces are not empty, so the screen's checks pass and the request reaches the
        // server, which refuses it.
        submit.performClick()
        // The refusal shows an error dialog; submit stays visible and no report is stored.
        waitFor { shownDialogText() == "We are work on application" }
        assertTrue(visible(screen, R.id.submit))
        assertEquals(0, reports(owner).size())

        // An open report comes back filled in and locked on the next visit.
        fill(screen, "5 Elm Street", "Black labrador")
        // A valid submit leaves an open report that the next visit must load back into the form.
        submit.performClick()
        waitFor { shownDialogText() == "Lost pet status" }
        // Closing the screen and going through the app start again means the filled fields can
        // only come from the server's stored report.
        screen.finish()
        val again = openLostPetScreen()
        assertEquals("5 Elm Street", again.findViewById<EditText>(R.id.address).text.toString())
        assertEquals("Black labrador", again.findViewById<EditText>(R.id.lostPetDes).text.toString())
        assertFalse(visible(again, R.id.submit))
        assertTrue(visible(again, R.id.found))
    }

    // ------------------------------------------------------------------ places

    /** The colour at the middle of a marker's icon (parks are drawn green, pet stores orange). */
    private fun iconColour(marker: Marker): Int = marker.icon.bitmap.let { it.getPixel(it.width / 2, it.height / 2) }

    /**
     * Only nearby places may be pinned, each with its own icon colour and a tap-to-toggle info
     * window.
     */
    @Test
    fun placesMapPinsParksAndStoresWithInfoWindows() {
        val lat = spot()
        // The last two arguments give each place its types; the map tells parks from stores by
        // these types.
        BackendServer.addPlace("Riverside Dog Park", "1 River Walk", 4.6, lat + 0.01, 30.0, "park", "point_of_interest")
        BackendServer.addPlace("Happy Paws Pet Store", "9 High Street", 3.8, lat - 0.01, 30.0, "pet_store", "store")
        // This place lies 0.5 degrees of latitude away, about 55 km, and must not be pinned, so
        // two markers are expected.
        BackendServer.addPlace("Far Away Park", "Over the hills", 5.0, lat + 0.5, 30.0, "park")
        loggedIn()
        deviceAt(lat, 30.0)
        val main = startApp() as MainActivity
        // Waiting for the shared latitude to match the fix ensures the places search uses this
        // test's spot and not a previous one.
        waitFor { profiles != null && classObjs.instance.lat == lat }

        // Home's map button lays the places map over the grid.
        main.findViewById<View>(R.id.filterGrid).performClick()
        assertFalse(visible(main, R.id.dogProfilesRV))
        val host = main.supportFragmentManager.findFragmentById(R.id.mainContainer)!!
        fun places() = host.childFragmentManager.fragments.filterIsInstance<PlacesAndParkFragment>().singleOrNull()
        // runCatching is used because the fragment may not exist yet or its map may not be ready,
        // and either case throws before the count can be checked.
        waitFor { runCatching { places()!!.googleMap.getMarkers().size == 2 }.getOrDefault(false) }
        val map = places()!!.googleMap
        // The park was added at lat + 0.01 and the store at lat - 0.01, so the sign of the
        // latitude difference picks each marker.
        val park = map.getMarkers().single { it.position.latitude > lat }
        val store = map.getMarkers().single { it.position.latitude < lat }
        assertEquals(Color.rgb(0x2E, 0x7D, 0x32), iconColour(park))
        assertEquals(Color.rgb(0xEF, 0x6C, 0x00), iconColour(store))
        // The camera rests on a pin, zoomed in no further out than the map allows (12).
        assertTrue(map.cameraPosition.target in listOf(park.position, store.position))
        // The camera zoom is expected to be exactly 12.
        assertEquals(12f, map.cameraPosition.zoom)

        // A tap on a pin opens its window (name, address, rating); a second tap closes it.
        map.performMarkerClick(park)
        val window = park.infoWindow!!
        assertEquals("Riverside Dog Park", window.findViewById<TextView>(R.id.parkName).text.toString())
        assertEquals("1 River Walk", window.findViewById<TextView>(R.id.address).text.toString())
        assertEquals("4.6", window.findViewById<TextView>(R.id.ratings).text.toString())
        // The text keeps 4.6, while the bar shows 5 stars, so the two values differ.
        assertEquals(5f, window.findViewById<RatingBar>(R.id.rating).rating)
        // A second tap on the same pin closes the window and drops its view, so infoWindow becomes
        // null.
        map.performMarkerClick(park)
        assertFalse(park.isInfoWindowShown)
        assertNull(park.infoWindow)
        map.performMarkerClick(store)
        assertEquals("Happy Paws Pet Store", store.infoWindow!!.findViewById<TextView>(R.id.parkName).text.toString())
    }

    /**
     * A location message in a chat must open the full map screen, centred on the shared point.
     */
    @Test
    fun chatLocationOpensMapScreen() {
        val me = loggedIn()
        deviceAt(spot(), 40.0)
        val peer = otherUser()
        // The peer sends the message, so it arrives in my conversation list; the text is
        // "latitude,longitude", and msg_type location makes the chat draw it as a map.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("sender_id", "${peer.profileMain!!.id}").addFormDataPart("reciever_id", "${me.profileMain!!.id}")
            .addFormDataPart("message", "41.3851,2.1734").addFormDataPart("is_read", "false").addFormDataPart("msg_type", "location").build()
        http.newCall(Request.Builder().url(server.baseUrl() + "api/chats").post(body).header("Authorization", "Bearer ${peer.token}").build()).execute().close()

        // The conversation list, the chat, and a tap on the shared location's small map.
        val main = startApp()
        // This button opens the conversation list.
        main.findViewById<View>(R.id.jobsHistory).performClick()
        val list = next(main)
        val rows = list.findViewById<RecyclerView>(R.id.chatRv)
        waitFor { rows.childCount > 0 }
        rows.getChildAt(0).performClick()
        val chat = next(list)
        val messages = chat.findViewById<RecyclerView>(R.id.message_list)
        // The row's small map may draw after the row is bound, so the check waits for its marker
        // and not just for the row.
        waitFor { messages.childCount > 0 && messages.getChildAt(0).findViewById<MapView>(R.id.mapView_L).map?.getMarkers()?.isNotEmpty() == true }
        val small = messages.getChildAt(0).findViewById<MapView>(R.id.mapView_L).map!!
        // The tap lands on the small map's camera target, which is the shared point.
        small.performMapClick(small.cameraPosition.target)

        // The map screen: a pin on the place, the camera close on it, my location shown.
        val screen = next(chat) as MapActivity
        val mapFragment = screen.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // Exactly one pin is expected, the shared point; the device's own position is shown
        // through the my-location layer instead.
        waitFor { mapFragment.map?.getMarkers()?.size == 1 }
        val map = mapFragment.map!!
        // The pin's position must equal the coordinates parsed from the message text.
        assertEquals(LatLng(41.3851, 2.1734), map.getMarkers().single().position)
        assertEquals(LatLng(41.3851, 2.1734), map.cameraPosition.target)
        // The map screen zooms to 16, closer than the places map's 12.
        assertEquals(16f, map.cameraPosition.zoom)
        assertTrue(map.uiSettings.isZoomControlsEnabled)
        assertTrue(map.isMyLocationEnabled)
    }
}
