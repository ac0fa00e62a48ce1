/*
 * Drives the walk-job flow end to end under Robolectric against a stub backend. The owner acts
 * through the app's map, sheets and payment screen, while the other party's moves are posted
 * straight to the server's API through OkHttp. Fixture helpers build a job up one status at a time
 * (created, offered, paid and captured, walked and handed back), so each test starts at the stage
 * it checks and then reads the job back through get-current-job or get-my-jobs. The walker's phone
 * shares the process with the owner's, so helpers swap the session in SessionManager around each
 * walker tap and then restore the owner's. The main looper's clock is advanced by hand so the
 * screens' 10-second reloads and the 5-second location updates happen.
 */
package com.braneria.sniffle

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.braneria.sniffle.Activities.MainActivity
import com.braneria.sniffle.Chat_Manager.MessageActivity
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Models.UserAuthModel.AuthMainModel
import com.braneria.sniffle.ProviderFlow.PaymentCardUIActivity
import com.braneria.sniffle.ProviderFlow.ProviderFlowBaseActivity
import com.braneria.sniffle.ProviderFlow.ProviderMapTrackingActivity
import com.braneria.sniffle.ProviderFlow.ProviderProfile
import com.braneria.sniffle.ProviderFlow.UserJobsHistoryActivity
import com.braneria.sniffle.ProviderFlow.create_job.CreateJobBottomSheet
import com.braneria.sniffle.ProviderFlow.create_job.CreatedJobsListBottomSheet
import com.braneria.sniffle.ProviderFlow.create_job.InProgressJobDetailsBottomSheet
import com.braneria.sniffle.ProviderFlow.create_job.LoaderBottomSheet
import com.braneria.sniffle.ProviderFlow.create_job.RateAndReviewBottomSheet
import com.braneria.sniffle.Utils.AppUtil
import com.braneria.sniffle.presentation.CreateJobMapFragment
import com.braneria.sniffle.stubserver.BackendServer
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.paypal.android.cardpayments.CardClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale

/**
 * Walk jobs: the owner's walk map, booking, the walker's offer and its payment, the walk live on
 * both sides, the review and the history. The owner goes through the app's screens; the walker's
 * steps go through the server's API where the job under test is the owner's, and through the
 * walker's screens (the same app, logged in as the walker) where it is theirs.
 */
class WalkJobsTest : AppTest() {

    /**
     * One client serves every API call in a test; execute() runs each call synchronously, so a
     * server step has finished before the next line runs.
     */
    private val http = OkHttpClient()
    /**
     * A getter, so each use reads the application of the current Robolectric run rather than one
     * captured when the test object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Each test is a fresh start of the app: no walk socket is open yet. */
    @Before
    fun noSocketYet() {
        // The flag is a global on AppUtil; resetting it means the later wait for a connected
        // walker socket in walkLiveOnBothSides only ends once a new connection sets it.
        AppUtil.isConnectedToSocket = false
    }

    /**
     * The map's one loader sheet outlives a test's screens, which are left as they are, not
     * destroyed as a closed app's would be: it is let go so the next map can show it.
     */
    @After
    fun releaseLoaderSheet() {
        // The loader sheet is held statically on CreateJobMapFragment, so the same instance
        // outlives each test's screens.
        val loader = CreateJobMapFragment.loaderBottomSheet
        // It is removed at once, allowing state loss, because its old host was never saved or
        // destroyed; a sheet still added there could not be shown by the next test's map.
        if (loader.isAdded) loader.parentFragmentManager.beginTransaction().remove(loader).commitNowAllowingStateLoss()
    }

    // ---------------------------------------------------------------- the other side, via the API

    /** Calls the server as the user holding [token]: a POST of multipart form [fields], or a GET without. */
    private fun api(path: String, token: String?, fields: Map<String, String>? = mapOf("action" to ""), files: List<String> = emptyList()): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path)
        // The default fields, one empty action, make a POST even when the caller gives nothing;
        // only an explicit null, as lastJob passes, turns the call into a GET.
        if (fields != null) {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            fields.forEach { (k, v) -> body.addFormDataPart(k, v) }
            // Each named file part gets a three-byte JPEG body whose file name is the field name
            // plus .jpg, e.g. profile_picture becomes profile_picture.jpg.
            files.forEach { body.addFormDataPart(it, "$it.jpg", byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType())) }
            request.post(body.build())
        }
        // A null token sends no Authorization header; in these helpers only the register call
        // passes null.
        if (token != null) request.header("Authorization", "Bearer $token")
        // use closes the response; the body is parsed as one JSON object, so a missing body or a
        // reply that is not a JSON object makes the call throw and the test fail.
        return http.newCall(request.build()).execute().use { Gson().fromJson(it.body!!.string(), JsonObject::class.java) }
    }

    /** The owner's newest job, as their walk history holds it. */
    private fun lastJob(owner: AuthMainModel): JsonObject =
        api("api/auth/get-my-jobs", owner.token, null).getAsJsonObject("data").getAsJsonArray("data")[0].asJsonObject

    /** A verified walker at [lat],[lng], registered straight on the server. */
    private fun walker(first: String, lat: Double = 41.431, lng: Double = 2.151): AuthMainModel {
        // A fresh email per call keeps registrations apart when one test creates several walkers.
        val email = newEmail("walker")
        // The registration reply is mapped straight onto AuthMainModel, whose token and profile id
        // the later steps send.
        val auth = Gson().fromJson(api("api/auth/register", null, mapOf("user_name" to email, "password" to "secret123",
            "register_with" to "email", "timezone" to "UTC")), AuthMainModel::class.java)
        // Two picture parts go with the provider profile; the contact number sent here is the one
        // callOrChatWithTheWalker expects in the dial intent.
        api("api/auth/create-provider", auth.token, mapOf("first_name" to first, "last_name" to "Walks",
            "contact_number" to "+34600111222", "email" to email), listOf("profile_picture", "passport_photo"))
        // Verification is set directly on the stub backend, not through an API step.
        BackendServer.setVerification(email, BackendServer.VERIFIED)
        // The walker's position is posted with the near-by filter; the default coordinates sit a
        // thousandth of a degree from the jobs' 41.43, 2.15.
        api("api/auth", auth.token, mapOf("lat" to "$lat", "lng" to "$lng", "filter" to "near-by"))
        return auth
    }

    /** A walk request of [owner]'s for tomorrow, 30 min, €10. */
    private fun newJob(owner: AuthMainModel): Int =
        api("api/auth/create-job", owner.token, mapOf("date" to LocalDate.now().plusDays(1).toString(), "time" to "10:30",
            "job_type" to "walk", "duration" to "30", "no_of_pits" to "1", "lat" to "41.43", "lng" to "2.15",
            "instructions" to "Gate code 1234", "address" to "12 Park Road", "price" to "10", "timezone" to "UTC"))
            .getAsJsonObject("data").get("id").asInt

    /**
     * A walker status change for one job; user_id is sent empty from this side.
     */
    private fun walkerStep(walker: AuthMainModel, job: Int, action: String) =
        api("api/auth/update-job-status-by-provider", walker.token, mapOf("action" to action, "job_id" to "$job", "user_id" to ""))

    /**
     * extra is added with Map plus, whose right side wins, so an extra key with the same name as a
     * base field replaces that field's value.
     */
    private fun ownerStep(owner: AuthMainModel, walker: AuthMainModel, job: Int, action: String, extra: Map<String, String> = emptyMap()) =
        api("api/auth/update-job-status-by-user", owner.token, mapOf("action" to action, "job_id" to "$job",
            "user_id" to "${walker.profileMain!!.id}") + extra)

    /** A job of [owner]'s that [walker] offered on and the owner paid for: confirm_by_user. */
    private fun paidJob(owner: AuthMainModel, walker: AuthMainModel): Int {
        // The steps follow the job's order: the walker's offer, then the owner's confirmation,
        // then capture of the payment order that confirmation created.
        val job = newJob(owner)
        walkerStep(walker, job, "interested_by_provider")
        // The confirmation's data id is the order id that capture-order needs next; the token and
        // price are fixed values.
        val order = ownerStep(owner, walker, job, "confirm_by_user", mapOf("token" to "x", "price" to "10"))
            .getAsJsonObject("data").get("id").asString
        // Capture repeats the walker's id, the price and the confirm_by_user action alongside the
        // order id.
        api("api/auth/capture-order", owner.token, mapOf("job_id" to "$job", "user_id" to "${walker.profileMain!!.id}",
            "order_id" to order, "price" to "10", "action" to "confirm_by_user"))
        return job
    }

    /** A paid walk taken through to the handover back: pet_handover_back_by_user. */
    private fun walkedJob(owner: AuthMainModel, walker: AuthMainModel): Int {
        val job = paidJob(owner, walker)
        // The walker's steps and the owner's handovers alternate in the order the live test walks
        // through them: on the way, arrived, handed over, completed, handed back.
        walkerStep(walker, job, "on_my_way")
        walkerStep(walker, job, "arrived_by_provider")
        ownerStep(owner, walker, job, "pet_handover_by_user")
        // Completion is posted directly so it can carry a distance of 1.25 and a map image part,
        // which walkHistoryAndDetailsWithLogs reads back from the details dialog.
        api("api/auth/update-job-status-by-provider", walker.token, mapOf("action" to "completed_by_provider", "job_id" to "$job",
            "user_id" to "", "history_distance" to "1.25"), listOf("map_image"))
        ownerStep(owner, walker, job, "pet_handover_back_by_user")
        return job
    }

    /**
     * data counts only when it is a JSON object; any other value becomes null, which the tests
     * assert after a cancel or a finished review.
     */
    private fun currentJob(owner: AuthMainModel): JsonObject? =
        api("api/auth/get-current-job", owner.token).get("data").takeIf { it.isJsonObject }?.asJsonObject

    // ---------------------------------------------------------------- the owner's screens

    private fun walkMap(main: MainActivity): CreateJobMapFragment {
        // Selecting the favourite tab is what brings the walk map into the main container.
        main.findViewById<BottomNavigationView>(R.id.tabs).selectedItemId = R.id.nav_favourite
        var map: CreateJobMapFragment? = null
        waitUntil {
            // as? yields null while another fragment is primary in the container's child manager,
            // which just keeps the wait going.
            map = main.supportFragmentManager.findFragmentById(R.id.mainContainer)!!.childFragmentManager.primaryNavigationFragment as? CreateJobMapFragment
            // The view is awaited too, since the callers read the fragment's binding right after.
            map?.view != null
        }
        return map!!
    }

    /** The row of the walkers-near list that shows [name]. */
    private fun walkerRow(map: CreateJobMapFragment, name: String): View {
        val list = map.binding.rvWalkerList
        // At least one row must be present before the search, or first below would find nothing to
        // match.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Each row is scrolled into view in turn and matched by the start of its name, so a first
        // name matches a row showing first and last name; with no match, first throws
        // NoSuchElementException.
        return row(list, (0 until list.adapter!!.itemCount).first { text(row(list, it), R.id.walkerName).startsWith(name) })
    }

    /**
     * Null while the container holds no sheet; the tests take that as the sign that a cancel or
     * review closed the sheet.
     */
    private fun sheet(map: CreateJobMapFragment): Fragment? = map.childFragmentManager.findFragmentById(R.id.createJobContainer)

    /** Waits for the map's sheet to be a [T] with its view, and returns that view. */
    private inline fun <reified T : Fragment> sheetView(map: CreateJobMapFragment): View {
        // Type and view are checked together, so the wait ends only once the expected sheet has
        // been created and laid out.
        waitUntil { sheet(map) is T && sheet(map)?.view != null }
        return sheet(map)!!.requireView()
    }

    private fun row(list: RecyclerView, position: Int = 0): View {
        // A RecyclerView binds holders only for rows in view, so the position is scrolled to first
        // and its holder awaited after layout.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** The time a walk log (the list [logs] in [screen]) shows for step [step]; empty while pending. */
    private fun stepTime(screen: View, logs: Int, step: Int) = text(row(screen.findViewById(logs), step), R.id.logTimeTxt)

    /** The titles of the status dialogs shown so far. */
    private fun dialogTitles() = ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(R.id.title)?.text?.toString() }

    /** The screens read the job again every 10 s: lets that time pass, then the answers arrive. */
    private fun poll() {
        // Moves the paused main looper's clock ten seconds on, which runs the screens' delayed
        // reloads that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // The always-true wait gives the reloads' answers their turn before the caller reads the
        // screen.
        waitUntil { true }
    }

    /**
     * The session set here is the one the app's following requests carry, which is how one process
     * plays both phones.
     */
    private fun session(auth: AuthMainModel) = SessionManager.instance.setAuthUser(app, auth)

    /** Picks the first reason in a cancel dialog and submits it. */
    private fun cancelWithReason() {
        // It takes the most recent dialog, so it must run right after the tap that opened the
        // cancel dialog.
        val dialog = ShadowDialog.getLatestDialog()
        // changePlan is the first reason; the cancel tests expect the first option string, for
        // owner and walker alike, as the stored reason.
        dialog.findViewById<View>(R.id.changePlan).performClick()
        dialog.findViewById<View>(R.id.submit).performClick()
    }

    // ---------------------------------------------------------------- the walker's screens

    /** The walker's phone: the same app started with the walker's session, in walker mode. */
    private fun walkerTracking(walker: AuthMainModel, owner: AuthMainModel): ProviderMapTrackingActivity {
        // Session and role are set before the app starts, so it opens in walker mode; the cast
        // below depends on that.
        session(walker)
        SessionManager.instance.setStrings(app, "role", "true")
        val home = startApp() as ProviderFlowBaseActivity
        // The confirmed-jobs tab; its first row is opened, and the tracking screen it starts is
        // awaited until its status button exists.
        home.findViewById<BottomNavigationView>(R.id.providersTabs).selectedItemId = R.id.nav_confirm_jobs
        waitUntil { home.findViewById<RecyclerView>(R.id.confirmJobRV) != null }
        row(home.findViewById(R.id.confirmJobRV)).performClick()
        val tracking = next(home) as ProviderMapTrackingActivity
        waitUntil { tracking.findViewById<View>(R.id.changeJobStatus) != null }
        // The owner's session is put back so the owner's screens, still alive in the same process,
        // keep polling as the owner.
        session(owner)
        return tracking
    }

    /** A tap on the walker's phone: made, and its requests sent, with the walker's session. */
    private fun asWalker(walker: AuthMainModel, owner: AuthMainModel, tap: () -> Unit) {
        session(walker)
        tap()
        // The wait runs inside the walker's session so the requests the tap queued go out with the
        // walker's token; switching back first would send them as the owner.
        waitUntil { true }
        session(owner)
    }

    /** Moves the walker's phone to [lat],[lng]; fixes come 5 s apart, as the tracking asks. */
    private fun moveTo(lat: Double, lng: Double) {
        // Idling five seconds first keeps each new position the interval the tracking asks for
        // after the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            // Wall time and elapsed realtime are both stamped from the clocks that the idle above
            // has just moved on.
            latitude = lat; longitude = lng; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        // Robolectric's shadow LocationManager delivers the new position to the app's location
        // listeners.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        waitUntil { true }
    }

    // ================================================================ the walk map

    @Test
    @Config(shadows = [TwoPartAddresses::class])
    fun walkMapShowsWalkersNearBannersAndWalkMessage() {
        // The walker is registered before the app starts, so the map's first load of walkers near
        // can list it.
        walker("Wendy")
        loggedIn()
        val map = walkMap(startApp() as MainActivity)
        walkerRow(map, "Wendy")
        // The pick-up line under the pin: an address of two parts shows its first.
        waitUntil { map.binding.address.text.toString() == "Carrer de Mallorca 401" }
        // The walker also appears as a map marker titled with the first name alone.
        val markers = (map.childFragmentManager.findFragmentById(R.id.createJobMapView) as SupportMapFragment).map!!.markers
        assertTrue(markers.any { it.title == "Wendy" })
        waitUntil { map.binding.tvMessage.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.label_move_the_map_inst), map.binding.tvMessage.text.toString())
        val banners = map.binding.viewPager
        // Banner pages are awaited before the carousel container's visibility is checked.
        waitUntil { (banners.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.VISIBLE, map.binding.carroselLayout.visibility)
        // The first banner books a walk.
        row(banners.getChildAt(0) as RecyclerView).performClick()
        // Getting the sheet view is itself the check: it returns only once the booking form is the
        // map's sheet.
        sheetView<CreateJobBottomSheet>(map)
    }

    // ================================================================ book a walk, cancel the request

    @Test
    fun bookWalkWithVoucherThenCancelRequest() {
        val owner = loggedIn()
        val map = walkMap(startApp() as MainActivity)
        map.binding.letsWalk.performClick()
        val form = sheetView<CreateJobBottomSheet>(map)
        // With these two taps, the job read back below has a 30 minute duration and two pets.
        form.findViewById<View>(R.id.neighbourhoodWalk).performClick()
        form.findViewById<View>(R.id.add_pet_from_walk).performClick()
        val day = LocalDate.now().plusDays(1)
        // Schedules through both pickers: the date dialog's positive button leads to the time
        // dialog, which is awaited before use.
        fun schedule(hour: Int, minute: Int) {
            form.findViewById<View>(R.id.scheduleLayout).performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                // DatePicker months start at zero, hence monthValue - 1.
                updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            waitUntil { ShadowDialog.getLatestDialog() is TimePickerDialog }
            (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
                updateTime(hour, minute)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            // Lets the chosen time settle into the form before it is read.
            waitUntil { true }
        }
        // A minute past the last quarter rounds up to the next full hour of the hour picked.
        val later = (Calendar.getInstance()[Calendar.HOUR_OF_DAY] + 5) % 24
        schedule(later, 50)
        // The expected hour wraps too, so a pick of 23:50 must end in " 0:00"; only the end is
        // checked, leaving the date part to the form.
        assertTrue(text(form, R.id.jobTimeAndDate).endsWith(" ${(later + 1) % 24}:00"))
        // 10:37 lies past the 10:30 quarter, so it is stored as 10:45, as the job read back below
        // shows.
        schedule(10, 37)
        form.findViewById<EditText>(R.id.etVoucher).setText(BackendServer.VOUCHER_CODE)
        form.findViewById<View>(R.id.btnValidateVoucher).performClick()
        // A checked voucher makes the price show the discounted total, a slash and the full one,
        // so the wait watches for the slash.
        waitUntil { text(form, R.id.jobPrice).contains("/") }
        assertEquals("Total:   €18.0/€20", text(form, R.id.jobPrice))
        form.findViewById<EditText>(R.id.instructionToPetWalker).setText("Ring twice")
        form.findViewById<View>(R.id.changeJobStatus).performClick()

        // Booking swaps the form for the loader sheet that shows the looking-for-a-walker text.
        val loader = sheetView<LoaderBottomSheet>(map)
        assertEquals(app.getString(R.string.label_looking_for_dog_walker), text(loader, R.id.upload))
        // The server's copy carries the picked date, the rounded time, the walk's options, the
        // instructions, the voucher and the discounted total.
        val job = currentJob(owner)!!
        assertEquals(day.toString(), job.get("date").asString)
        assertEquals("10:45", job.get("time").asString)
        assertEquals(30, job.get("duration").asInt)
        assertEquals(2, job.get("no_of_pits").asInt)
        assertEquals("Ring twice", job.get("instructions").asString)
        assertEquals("WALK10", job.get("voucher_code").asString)
        assertEquals("18", job.get("total_price_user").asString)

        // Cancelling from the loader asks for a reason; afterwards the container is empty, the
        // walk button shows again and the owner has no current job.
        loader.findViewById<View>(R.id.cancelJob).performClick()
        cancelWithReason()
        waitUntil { sheet(map) == null }
        assertEquals(View.VISIBLE, map.binding.letsWalk.visibility)
        assertEquals(null, currentJob(owner))
    }

    /**
     * Checks the booking form's guards: a refused voucher leaves the price undiscounted, and
     * booking without instructions only shows a toast and creates no job.
     */
    @Test
    fun bookingRefusesBadVoucherAndMissingInstructions() {
        val owner = loggedIn()
        val map = walkMap(startApp() as MainActivity)
        map.binding.letsWalk.performClick()
        val form = sheetView<CreateJobBottomSheet>(map)
        form.findViewById<EditText>(R.id.etVoucher).setText("NOPE")
        form.findViewById<View>(R.id.btnValidateVoucher).performClick()
        // The refusal comes only as a toast, so the wait polls for that exact text.
        waitUntil { ShadowToast.getTextOfLatestToast() == "This voucher code is not valid." }
        assertFalse(text(form, R.id.jobPrice).contains("/"))
        form.findViewById<View>(R.id.changeJobStatus).performClick()
        // The toast is read straight after the tap, with no wait, and no job exists afterwards:
        // the check happens before anything reaches the server.
        assertEquals("Please write instruction.", ShadowToast.getTextOfLatestToast())
        assertEquals(null, currentJob(owner))
        // With instructions the walk is booked, at the full price: the refused code is not sent.
        form.findViewById<EditText>(R.id.instructionToPetWalker).setText("Ring twice")
        form.findViewById<View>(R.id.changeJobStatus).performClick()
        sheetView<LoaderBottomSheet>(map)
        val job = currentJob(owner)!!
        // A total of 7 with a discount of 0 shows the refused code had no effect on what was
        // booked.
        assertEquals("7", job.get("total_price_user").asString)
        assertEquals("0", job.get("discount").asString)
    }

    // ================================================================ the walker's offer: reject, confirm and pay

    @Test
    fun offerRejectedThenNextOfferConfirmedAndPaid() {
        // Two walkers, so the owner can reject one offer and take the next.
        val ann = walker("Ann")
        val bob = walker("Bob")
        val owner = loggedIn()
        val job = newJob(owner)
        // The first offer is posted before the app starts, so the map opens on the offers sheet.
        walkerStep(ann, job, "interested_by_provider")
        val main = startApp() as MainActivity
        val map = walkMap(main)
        var offer = row(sheetView<CreatedJobsListBottomSheet>(map).findViewById(R.id.createdJobRequestRV))
        assertTrue(text(offer, R.id.jobRequesterName).startsWith("Ann Walks"))
        assertEquals("€10", text(offer, R.id.jobPrice))
        // Rejecting returns the map to the loader while the job stays active for other offers.
        offer.findViewById<View>(R.id.notInterested).performClick()
        sheetView<LoaderBottomSheet>(map)
        assertEquals("active", currentJob(owner)!!.get("status").asString)

        walkerStep(bob, job, "interested_by_provider")
        // The second offer only shows after the map's next reload.
        poll()
        offer = row(sheetView<CreatedJobsListBottomSheet>(map).findViewById(R.id.createdJobRequestRV))
        assertTrue(text(offer, R.id.jobRequesterName).startsWith("Bob Walks"))
        offer.findViewById<View>(R.id.confirmAndPay).performClick()
        // Confirm and pay opens the card screen, which shows the job's price.
        val pay = next(main) as PaymentCardUIActivity
        assertEquals("€ 10", text(pay.window.decorView, R.id.totalAmountTxt))
        fillCard(pay)
        pay.findViewById<CheckBox>(R.id.privacyCheck).isChecked = true
        // Card approval is switched on for this payment; finally turns it off again even if the
        // wait fails, so later tests, such as the unpaid billing case, start without it.
        CardClient.approveForTest(true)
        try {
            pay.findViewById<View>(R.id.btnPayNow).performClick()
            // Each round idles a second of looper time so the payment's delayed steps run; the
            // screen finishing is the sign the payment went through.
            waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); pay.isFinishing }
        } finally {
            CardClient.approveForTest(false)
        }
        // Paid means confirm_by_user, the chosen walker as confirmed_user and a COMPLETED charge
        // on the transaction.
        val paid = currentJob(owner)!!
        assertEquals("confirm_by_user", paid.get("status").asString)
        assertEquals(bob.profileMain!!.id, paid.getAsJsonObject("confirmed_user").get("id").asInt)
        assertEquals("COMPLETED", paid.getAsJsonObject("transaction").getAsJsonObject("charges_payload").get("status").asString)
        // After a reload the map's sheet is the in-progress one for the chosen walker.
        poll()
        assertTrue(text(sheetView<InProgressJobDetailsBottomSheet>(map), R.id.jobListUserName).startsWith("Bob Walks"))
    }

    private fun fillCard(pay: PaymentCardUIActivity, holder: String = "Olga Owner") {
        // Fills the form so every field check passes; the tests break one field at a time from
        // this state.
        pay.findViewById<EditText>(R.id.etCardHolderName).setText(holder)
        pay.findViewById<EditText>(R.id.etCardNumber).setText("4111111111111111")
        pay.findViewById<EditText>(R.id.etExpirationDate).setText("1230")
        pay.findViewById<EditText>(R.id.etCVV).setText("123")
    }

    @Test
    fun paymentChecksTheCardFormAndUnpaidBillingKeepsWalkUnpaid() {
        val walker = walker("Pam")
        val owner = loggedIn()
        val job = newJob(owner)
        walkerStep(walker, job, "interested_by_provider")
        val main = startApp() as MainActivity
        val map = walkMap(main)
        row(sheetView<CreatedJobsListBottomSheet>(map).findViewById(R.id.createdJobRequestRV))
            .findViewById<View>(R.id.confirmAndPay).performClick()
        val pay = next(main) as PaymentCardUIActivity
        // The same button is tapped several times below, each time after setting up one case.
        val payNow = pay.findViewById<View>(R.id.btnPayNow)

        // The acceptance line links the terms, which open the terms of service, and the policy.
        val terms = pay.findViewById<TextView>(R.id.acceptTerms)
        val line = terms.text as Spanned
        // Spans are sorted by start so the order is the order of the words in the line.
        val links = line.getSpans(0, line.length, ClickableSpan::class.java).sortedBy { line.getSpanStart(it) }
        assertEquals(listOf(app.getString(R.string.label_snuffle_terms), app.getString(R.string.label_condition_policy)),
            links.map { line.subSequence(line.getSpanStart(it), line.getSpanEnd(it)).toString() })
        // Each link is clicked in turn and must start a VIEW intent; nextStartedActivity takes
        // that intent off the queue, so each click yields its own URL.
        assertEquals(listOf("https://petwalk.example/terms-of-service/", "https://petwalk.example/privacy-policy/"),
            links.map { it.onClick(terms); shadowOf(pay).nextStartedActivity.also { i -> assertEquals(Intent.ACTION_VIEW, i.action) }.dataString })

        // An empty field: refused before any order is made.
        fillCard(pay, holder = "")
        payNow.performClick()
        assertEquals("All fields are required", ShadowToast.getTextOfLatestToast())
        // Terms not accepted: refused too.
        fillCard(pay)
        payNow.performClick()
        // An unchecked terms box opens a dialog titled with the accept-terms string instead of a
        // toast.
        assertEquals(app.getString(R.string.accept_terms_conditon), dialogTitles().last())
        waitUntil { true }
        // The transaction is still JSON null, so no order has been made.
        assertTrue(currentJob(owner)!!.get("transaction").isJsonNull)

        // An expiry with only the month: refused too, with terms accepted.
        pay.findViewById<CheckBox>(R.id.privacyCheck).isChecked = true
        pay.findViewById<EditText>(R.id.etExpirationDate).setText("12")
        // Clearing toasts keeps the check below from passing on the toast left by the empty-name
        // attempt.
        ShadowToast.reset()
        payNow.performClick()
        assertEquals("All fields are required", ShadowToast.getTextOfLatestToast())
        waitUntil { true }
        assertTrue(currentJob(owner)!!.get("transaction").isJsonNull)

        // The billing answers unpaid: by card, then through the PayPal button.
        fillCard(pay)
        payNow.performClick()
        // With no approval switched on, the card payment ends in the payment-canceled dialog.
        waitUntil { dialogTitles().last() == app.getString(R.string.label_payment_canceled) }
        // The PayPal button path ends the same way, with a toast, and the screen stays open.
        pay.findViewById<View>(R.id.payment_button_container).performClick()
        assertEquals(app.getString(R.string.label_you_cancel_your_payment), ShadowToast.getTextOfLatestToast())
        assertFalse(pay.isFinishing)
        // The job is still only offered: no confirmed walker, and although a transaction now
        // exists its charge is not COMPLETED.
        val unpaid = currentJob(owner)!!
        assertEquals("interested_by_provider", unpaid.get("status").asString)
        assertTrue(unpaid.get("confirmed_user").isJsonNull)
        assertNotEquals("COMPLETED", unpaid.getAsJsonObject("transaction").getAsJsonObject("charges_payload").get("status").asString)
    }

    // ================================================================ the walk live on both sides

    @Test
    fun walkLiveOnBothSides() {
        // The permission is granted so the walker's tracking can receive the simulated positions.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val walker = walker("Wes")
        val owner = loggedIn()
        val job = paidJob(owner, walker)
        val map = walkMap(startApp() as MainActivity)
        // A lambda, so each use finds the in-progress sheet afresh after reloads.
        val ownerButton = { sheetView<InProgressJobDetailsBottomSheet>(map).findViewById<MaterialButton>(R.id.changeJobStatus) }
        // With the walk only paid for, the owner's sheet shows no action button.
        assertEquals(View.GONE, ownerButton().visibility)

        // A first position before the walker's screen starts; it is not one of the three stored
        // below.
        moveTo(41.4310, 2.1510)
        val tracking = walkerTracking(walker, owner)
        val walkerButton = { tracking.findViewById<MaterialButton>(R.id.changeJobStatus) }
        waitUntil { walkerButton().text == app.getString(R.string.label_on_my_way) }
        AppUtil.isConnectedToSocket = false // the owner's phone holds its own socket; this flag is the walker phone's
        asWalker(walker, owner) { walkerButton().performClick() }
        // The check-in string is formatted with an empty argument and trimmed to get its fixed
        // start, since the button's real text has a value filled in.
        waitUntil { walkerButton().text.startsWith(app.getString(R.string.check_in_with, "").trim()) }
        assertEquals("on_my_way", currentJob(owner)!!.get("status").asString)

        // On the way, the walker's phone sends where it is; the owner's map shows it.
        poll()
        // The owner's log gains a time for step 2 once the reload has read on_my_way.
        waitUntil { stepTime(sheetView<InProgressJobDetailsBottomSheet>(map), R.id.jobLogsUserEnd, 2).isNotEmpty() }
        // Once the walker's socket is connected, the next position is sent live, and the owner's
        // marker must sit at exactly that latitude.
        waitUntil { tracking.webSocketManager != null && AppUtil.isConnectedToSocket }
        moveTo(41.4305, 2.1505)
        waitUntil { map.liveWalkerMarker?.position?.latitude == 41.4305 }

        // The second tap marks arrival; the owner's button then appears with the walker's full
        // name.
        asWalker(walker, owner) { walkerButton().performClick() }
        poll()
        waitUntil { ownerButton().visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.label_provider_arrived, "Wes Walks"), ownerButton().text.toString())
        // The owner's handover hides the button again until the walker completes the walk.
        ownerButton().performClick()
        waitUntil { ownerButton().visibility == View.GONE }

        poll()
        waitUntil { walkerButton().visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.label_walk_completed), walkerButton().text.toString())
        // These two positions and the one sent on the way are the three distinct places the
        // completed job stores.
        moveTo(41.4320, 2.1520)
        moveTo(41.4330, 2.1530)
        asWalker(walker, owner) { walkerButton().performClick() }
        waitUntil { walkerButton().visibility == View.GONE }
        val done = currentJob(owner)!!
        assertEquals("completed_by_provider", done.get("status").asString)
        // The distance stored must exceed 0.1, and a map image must be stored with it.
        assertTrue(done.get("history_distance").asDouble > 0.1)
        assertTrue(done.get("map_image").asString.isNotEmpty())
        // The three places the walker's phone was at since setting out.
        assertEquals(3, done.getAsJsonArray("location_histories").distinct().size)

        poll()
        waitUntil { ownerButton().visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.label_walk_completed), ownerButton().text.toString())
        // Handing the dog back changes the owner's button to rate and review while the job stays
        // current.
        ownerButton().performClick()
        waitUntil { ownerButton().text == app.getString(R.string.label_rate_and_review) }
        assertEquals("pet_handover_back_by_user", currentJob(owner)!!.get("status").asString)
        assertEquals(job, currentJob(owner)!!.get("id").asInt)
        // The walker's log shows the dog back home.
        poll()
        // Step 6 of the walker's own log gains a time after a reload.
        waitUntil { stepTime(tracking.window.decorView, R.id.jobLogs, 6).isNotEmpty() }
    }

    @Test
    fun callOrChatWithTheWalker() {
        val walker = walker("Cal")
        val owner = loggedIn()
        paidJob(owner, walker)
        val main = startApp() as MainActivity
        val inProgress = sheetView<InProgressJobDetailsBottomSheet>(walkMap(main))
        inProgress.findViewById<View>(R.id.callToProvider).performClick()
        // The dial intent carries the number the walker registered with.
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+34600111222", dial.data.toString())
        inProgress.findViewById<View>(R.id.chatWithProvider).performClick()
        val chat = next(main)
        assertTrue(chat is MessageActivity)
        // The chat screen receives the walker's id, as a string, under targetName.
        assertEquals("${walker.profileMain!!.id}", chat.intent.getStringExtra("targetName"))
    }

    @Test
    fun cancelWalkByOwnerThenWalkerStepRefusedAndByWalker() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        // A position before the walker's screen starts, so tracking has a place to begin from.
        moveTo(41.4310, 2.1510)
        val walker = walker("Cy")
        val owner = loggedIn()
        // The owner cancels; the walker's screen, still showing "on my way", can't go on.
        paidJob(owner, walker)
        val map = walkMap(startApp() as MainActivity)
        val tracking = walkerTracking(walker, owner)
        waitUntil { tracking.findViewById<MaterialButton>(R.id.changeJobStatus).visibility == View.VISIBLE }
        // The owner cancels from the in-progress sheet, and the sheet closes.
        sheetView<InProgressJobDetailsBottomSheet>(map).findViewById<View>(R.id.cancelJob).performClick()
        cancelWithReason()
        waitUntil { sheet(map) == null }
        val cancelled = lastJob(owner)
        assertEquals("cancel_by_user", cancelled.get("status").asString)
        assertEquals(app.getString(R.string.user_cancel_option_1), cancelled.get("reason").asString)
        // The walker's screen still offers its next step; tapping it must leave the job
        // cancel_by_user.
        asWalker(walker, owner) { tracking.findViewById<View>(R.id.changeJobStatus).performClick() }
        waitUntil { true }
        assertEquals("cancel_by_user", lastJob(owner).get("status").asString)

        // The walker cancels the next one from their screen.
        val next = paidJob(owner, walker)
        // A reload lets the owner's map pick up the new paid job before the walker's screen opens.
        poll()
        sheetView<InProgressJobDetailsBottomSheet>(map)
        val walkerScreen = walkerTracking(walker, owner)
        // A second tracking screen opens for the new job; its cancel button is awaited.
        waitUntil { walkerScreen.findViewById<View>(R.id.cancelJob)?.visibility == View.VISIBLE }
        asWalker(walker, owner) {
            walkerScreen.findViewById<View>(R.id.cancelJob).performClick()
            cancelWithReason()
        }
        // The walker's screen closes after its cancel goes through.
        waitUntil { walkerScreen.isFinishing }
        val byWalker = lastJob(owner)
        assertEquals(next, byWalker.get("id").asInt)
        assertEquals("cancel_by_provider", byWalker.get("status").asString)
        assertEquals(app.getString(R.string.provider_cancel_option_1), byWalker.get("reason").asString)
        // The owner's map drops its sheet at the next reload.
        poll()
        waitUntil { sheet(map) == null }
    }

    // ================================================================ rate and review

    @Test
    fun rateWalkerAndReviewShowsOnTheirProfile() {
        val walker = walker("Rita")
        val owner = loggedIn()
        val job = walkedJob(owner, walker)
        val main = startApp() as MainActivity
        val map = walkMap(main)
        // After the handback the in-progress button reads rate and review.
        val rate = sheetView<InProgressJobDetailsBottomSheet>(map).findViewById<MaterialButton>(R.id.changeJobStatus)
        assertEquals(app.getString(R.string.label_rate_and_review), rate.text.toString())
        rate.performClick()
        val review = sheetView<RateAndReviewBottomSheet>(map)
        // Four stars, read back later on the walker's profile.
        review.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        review.findViewById<EditText>(R.id.reviewEdt).setText("Lovely walk, thanks!")
        review.findViewById<View>(R.id.rateUser).performClick()
        // Submitting closes the sheet and shows a thank-you dialog; the job leaves current and
        // stays in the history as reviewed.
        waitUntil { sheet(map) == null }
        assertEquals("Thank you for your feedback", dialogTitles().last())
        assertEquals(null, currentJob(owner))
        val reviewed = lastJob(owner)
        assertEquals(job, reviewed.get("id").asInt)
        assertEquals("review_and_rate_by_user", reviewed.get("status").asString)

        // The walker's profile, from the walkers near on the map.
        walkerRow(map, "Rita").performClick()
        val profile = next(main) as ProviderProfile
        val reviews = profile.findViewById<RecyclerView>(R.id.reviewRV)
        waitUntil { reviews.adapter != null }
        assertEquals("Lovely walk, thanks!", text(row(reviews), R.id.reviewProvideByUser))
        assertEquals(4f, row(reviews).findViewById<RatingBar>(R.id.ratingsGivenByUser).rating)
    }

    @Test
    fun reviewNeedsTextAndNoStarsCountAsThree() {
        val walker = walker("Ron")
        val owner = loggedIn()
        walkedJob(owner, walker)
        val map = walkMap(startApp() as MainActivity)
        sheetView<InProgressJobDetailsBottomSheet>(map).findViewById<View>(R.id.changeJobStatus).performClick()
        val review = sheetView<RateAndReviewBottomSheet>(map)
        // Submitting with no text is refused with a toast and leaves the status unchanged.
        review.findViewById<View>(R.id.rateUser).performClick()
        assertEquals("Please type review.", ShadowToast.getTextOfLatestToast())
        assertEquals("pet_handover_back_by_user", currentJob(owner)!!.get("status").asString)
        review.findViewById<EditText>(R.id.reviewEdt).setText("Fine")
        review.findViewById<View>(R.id.rateUser).performClick()
        waitUntil { sheet(map) == null }
        val reviewed = lastJob(owner)
        // With the rating bar untouched, the server stores a rating of 3.
        assertEquals("3", reviewed.getAsJsonObject("user_action").get("rating").asString)
    }

    // ================================================================ history and details

    @Test
    fun walkHistoryAndDetailsWithLogs() {
        val walker = walker("Hal")
        val owner = loggedIn()
        val walked = walkedJob(owner, walker)
        // The walked job is reviewed straight through the API, with 5 stars.
        ownerStep(owner, walker, walked, "review_and_rate_by_user", mapOf("rating" to "5", "feedback" to "Great"))
        // A second job is created and cancelled at once, so the history has two rows, the newer,
        // cancelled one first.
        val cancelled = newJob(owner)
        api("api/auth/cancel-job", owner.token, mapOf("job_id" to "$cancelled", "action" to "cancel_by_user", "reason" to "Change of plan"))
        val main = startApp() as MainActivity
        // The home tab holds the owner's job history.
        main.findViewById<BottomNavigationView>(R.id.tabs).selectedItemId = R.id.nav_home
        var list: RecyclerView? = null
        waitUntil { list = main.findViewById(R.id.jobHistoryRV); (list?.adapter?.itemCount ?: 0) == 2 }
        assertEquals(app.getString(R.string.label_cancelled), text(row(list!!, 0), R.id.status))
        assertEquals(app.getString(R.string.label_rate_and_reviewed), text(row(list!!, 1), R.id.status))
        assertEquals("€10", text(row(list!!, 1), R.id.jobPrice))
        row(list!!, 1).performClick()
        // Tapping a history row opens a details dialog, read through its window's views.
        val details = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals("Gate code 1234", text(details, R.id.instructionDes))
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.containerDistance).visibility)
        // Formatted with the default locale, two decimals and two spaces before km, so 1.25 must
        // appear as 1.25 followed by the unit.
        assertEquals("%.2f".format(1.25) + "  km", text(details, R.id.tvDistance))
        // The details log lists eight steps, and each must show a time.
        waitUntil { details.findViewById<RecyclerView>(R.id.jobLogs).adapter?.itemCount == 8 }
        // Every step of the walk has its time.
        for (i in 0 until 8) assertTrue(stepTime(details, R.id.jobLogs, i).isNotEmpty())

        // The same history from the walk map.
        walkMap(main).binding.jobsHistory.performClick()
        // The walk map's history button opens the same two jobs on their own screen.
        val history = next(main) as UserJobsHistoryActivity
        waitUntil { history.findViewById<RecyclerView>(R.id.jobHistoryRV).adapter?.itemCount == 2 }
    }
}

/** A geocoder that names every place with an address line of two parts. */
@Implements(Geocoder::class)
class TwoPartAddresses {
    /**
     * Used in place of Geocoder.getFromLocation only by tests that name this class in their Config
     * shadows; it ignores the coordinates and the count and returns one address.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.US).apply { setAddressLine(0, "Carrer de Mallorca 401, Barcelona") })
}
