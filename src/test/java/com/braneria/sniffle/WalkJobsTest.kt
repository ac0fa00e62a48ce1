package com.braneria.sniffle

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braneria.sniffle.Activities.MainActivity
import com.braneria.sniffle.Models.UserAuthModel.AuthMainModel
import com.braneria.sniffle.ProviderFlow.create_job.LoaderBottomSheet
import com.braneria.sniffle.presentation.CreateJobMapFragment
import com.braneria.sniffle.stubserver.BackendServer
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.location.Location
import android.location.LocationManager
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.ProviderFlow.ProviderFlowBaseActivity
import com.braneria.sniffle.ProviderFlow.ProviderMapTrackingActivity
import com.braneria.sniffle.Utils.AppUtil
import com.google.android.material.button.MaterialButton
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import android.widget.CheckBox
import com.braneria.sniffle.ProviderFlow.PaymentCardUIActivity
import com.braneria.sniffle.ProviderFlow.create_job.CreatedJobsListBottomSheet
import com.braneria.sniffle.ProviderFlow.create_job.InProgressJobDetailsBottomSheet
import com.paypal.android.cardpayments.CardClient
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Walk jobs: the owner's walk map, booking, the walker's offer, payment, the walk live on both
 * sides, the review and the history. The owner is driven through the app; the walker's steps go
 * through the server's API where the job under test is the owner's.
 */
class WalkJobsTest : AppTest() {

    private val http = OkHttpClient()
    private val t0 = System.currentTimeMillis()

    /** Calls the server as a user with [token]; multipart form fields; returns the JSON answer. */
    private fun api(path: String, token: String?, fields: Map<String, String> = emptyMap(), files: List<String> = emptyList(), get: Boolean = false): JsonObject {
        val b = Request.Builder().url(server.baseUrl() + path)
        if (token != null) b.header("Authorization", "Bearer $token")
        if (!get) {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            fields.forEach { (k, v) -> body.addFormDataPart(k, v) }
            files.forEach { body.addFormDataPart(it, "$it.jpg", byteArrayOf(1, 2, 3).toRequestBody("image/jpeg".toMediaType())) }
            if (fields.isEmpty() && files.isEmpty()) body.addFormDataPart("action", "")
            b.post(body.build())
        }
        return http.newCall(b.build()).execute().use { Gson().fromJson(it.body!!.string(), JsonObject::class.java) }
    }

    /** A verified walker at [lat],[lng], registered straight on the server. */
    private fun walker(first: String = "Wendy", lat: Double = 41.431, lng: Double = 2.151): AuthMainModel {
        val email = newEmail("walker")
        val auth = Gson().fromJson(api("api/auth/register", null, mapOf("user_name" to email, "password" to "secret123",
            "register_with" to "email", "timezone" to "UTC")), AuthMainModel::class.java)
        api("api/auth/create-provider", auth.token, mapOf("first_name" to first, "last_name" to "Walks",
            "contact_number" to "+34600111222", "email" to email), listOf("profile_picture", "passport_photo"))
        BackendServer.setVerification(email, BackendServer.VERIFIED)
        api("api/auth", auth.token, mapOf("lat" to "$lat", "lng" to "$lng", "filter" to "near-by"))
        return auth
    }

    private fun walkMap(main: MainActivity): CreateJobMapFragment {
        main.findViewById<BottomNavigationView>(R.id.tabs).selectedItemId = R.id.nav_favourite
        var map: CreateJobMapFragment? = null
        waitUntil {
            map = main.supportFragmentManager.findFragmentById(R.id.mainContainer)!!.childFragmentManager.primaryNavigationFragment as? CreateJobMapFragment
            map?.view != null
        }
        return map!!
    }

    @Test
    fun walkMapShowsWalkersBannersAndMessage() {
        walker("Wendy")
        loggedIn()
        val main = startApp() as MainActivity
        val map = walkMap(main)
        val list = map.binding.rvWalkerList
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val names = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.walkerName)?.text.toString()
        }
        println("" + (System.currentTimeMillis() - t0) + " NAMES $names")
        val gmap = (map.childFragmentManager.findFragmentById(R.id.createJobMapView) as SupportMapFragment).map
        println("" + (System.currentTimeMillis() - t0) + " MARKERS " + gmap?.markers?.map { it.title })
        waitUntil { map.binding.tvMessage.visibility == View.VISIBLE }
        waitUntil { (map.binding.viewPager.adapter?.itemCount ?: 0) > 0 }
        println("" + (System.currentTimeMillis() - t0) + " BANNERS " + map.binding.viewPager.adapter?.itemCount + " " + map.binding.carroselLayout.visibility)
    }

    private fun sheet(map: CreateJobMapFragment) = map.childFragmentManager.findFragmentById(R.id.createJobContainer)

    @Test
    fun bookWalkThenCancelRequest() {
        println("" + (System.currentTimeMillis() - t0) + " BEGIN")
        val owner = loggedIn()
        val main = startApp() as MainActivity
        println("" + (System.currentTimeMillis() - t0) + " STARTED")
        val map = walkMap(main)
        println("" + (System.currentTimeMillis() - t0) + " MAP")
        map.binding.letsWalk.performClick()
        waitUntil { sheet(map)?.view != null }
        val form = sheet(map)!!.requireView()
        form.findViewById<View>(R.id.neighbourhoodWalk).performClick()
        form.findViewById<View>(R.id.add_pet_from_walk).performClick()
        form.findViewById<View>(R.id.scheduleLayout).performClick()
        val tomorrow = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, 1) }
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        date.updateDate(tomorrow[java.util.Calendar.YEAR], tomorrow[java.util.Calendar.MONTH], tomorrow[java.util.Calendar.DAY_OF_MONTH])
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { ShadowDialog.getLatestDialog() is TimePickerDialog }
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        time.updateTime(10, 37)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { true }
        println("" + (System.currentTimeMillis() - t0) + " TIME " + form.findViewById<TextView>(R.id.jobTimeAndDate).text)
        form.findViewById<EditText>(R.id.etVoucher).setText("NOPE")
        form.findViewById<View>(R.id.btnValidateVoucher).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        println("" + (System.currentTimeMillis() - t0) + " TOAST " + ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.etVoucher).setText(BackendServer.VOUCHER_CODE)
        form.findViewById<View>(R.id.btnValidateVoucher).performClick()
        waitUntil { form.findViewById<TextView>(R.id.jobPrice).text.contains("/") }
        println("" + (System.currentTimeMillis() - t0) + " PRICE " + form.findViewById<TextView>(R.id.jobPrice).text)
        form.findViewById<EditText>(R.id.instructionToPetWalker).setText("Ring twice")
        form.findViewById<View>(R.id.changeJobStatus).performClick()
        waitUntil { sheet(map) is LoaderBottomSheet && sheet(map)?.view != null }
        val job = api("api/auth/get-current-job", owner.token).getAsJsonObject("data")
        println("" + (System.currentTimeMillis() - t0) + " JOB $job")
        println("" + (System.currentTimeMillis() - t0) + " LOADER " + sheet(map)!!.requireView().findViewById<TextView>(R.id.upload).text)
        sheet(map)!!.requireView().findViewById<View>(R.id.cancelJob).performClick()
        val reasons = ShadowDialog.getLatestDialog()
        reasons.findViewById<View>(R.id.changePlan).performClick()
        reasons.findViewById<View>(R.id.submit).performClick()
        waitUntil { sheet(map) == null }
        println("" + (System.currentTimeMillis() - t0) + " AFTER " + api("api/auth/get-current-job", owner.token))
    }

    private fun newJob(owner: AuthMainModel): Int {
        val tomorrow = java.time.LocalDate.now().plusDays(1).toString()
        return api("api/auth/create-job", owner.token, mapOf("date" to tomorrow, "time" to "10:30", "job_type" to "walk",
            "duration" to "30", "no_of_pits" to "1", "lat" to "41.43", "lng" to "2.15", "instructions" to "Gate code 1234",
            "address" to "12 Park Road", "price" to "10", "voucher_code" to "", "timezone" to "UTC", "provider_id" to ""))
            .getAsJsonObject("data").get("id").asInt
    }

    private fun provider(walker: AuthMainModel, job: Int, action: String) =
        api("api/auth/update-job-status-by-provider", walker.token, mapOf("action" to action, "job_id" to "$job", "user_id" to ""))

    private fun poll() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
    }

    @Test
    fun offerRejectedThenConfirmedAndPaid() {
        val first = walker("Ann")
        val second = walker("Bob")
        val owner = loggedIn()
        val job = newJob(owner)
        println(provider(first, job, "interested_by_provider"))
        val main = startApp() as MainActivity
        val map = walkMap(main)
        waitUntil { sheet(map) is CreatedJobsListBottomSheet && sheet(map)?.view != null }
        var rv = sheet(map)!!.requireView().findViewById<RecyclerView>(R.id.createdJobRequestRV)
        waitUntil { rv.findViewHolderForAdapterPosition(0) != null }
        var row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        println("" + (System.currentTimeMillis() - t0) + " OFFER " + row.findViewById<TextView>(R.id.jobRequesterName).text + " " + row.findViewById<TextView>(R.id.jobPrice).text)
        row.findViewById<View>(R.id.notInterested).performClick()
        waitUntil { sheet(map) is LoaderBottomSheet }
        println("" + (System.currentTimeMillis() - t0) + " REJECTED " + api("api/auth/get-current-job", owner.token).getAsJsonObject("data").get("status"))
        println(provider(second, job, "interested_by_provider"))
        poll()
        waitUntil { sheet(map) is CreatedJobsListBottomSheet && sheet(map)?.view != null }
        rv = sheet(map)!!.requireView().findViewById(R.id.createdJobRequestRV)
        waitUntil { rv.findViewHolderForAdapterPosition(0) != null }
        row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        println("" + (System.currentTimeMillis() - t0) + " OFFER2 " + row.findViewById<TextView>(R.id.jobRequesterName).text)
        row.findViewById<View>(R.id.confirmAndPay).performClick()
        val pay = next(main) as PaymentCardUIActivity
        println("TOTAL " + pay.findViewById<TextView>(R.id.totalAmountTxt).text)
        pay.findViewById<EditText>(R.id.etCardHolderName).setText("Olga Owner")
        pay.findViewById<EditText>(R.id.etCardNumber).setText("4111111111111111")
        pay.findViewById<EditText>(R.id.etExpirationDate).setText("1230")
        pay.findViewById<EditText>(R.id.etCVV).setText("123")
        pay.findViewById<CheckBox>(R.id.privacyCheck).isChecked = true
        CardClient.approveForTest(true)
        try {
            pay.findViewById<View>(R.id.btnPayNow).performClick()
            waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); pay.isFinishing }
        } finally {
            CardClient.approveForTest(false)
        }
        println("" + (System.currentTimeMillis() - t0) + " PAID " + api("api/auth/get-current-job", owner.token).getAsJsonObject("data").get("status"))
        poll()
        waitUntil { sheet(map) is InProgressJobDetailsBottomSheet && sheet(map)?.view != null }
        println("INPROGRESS " + sheet(map)!!.requireView().findViewById<TextView>(R.id.jobListUserName).text)
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** A job of [owner]'s that [walker] offered on and the owner paid for (confirm_by_user). */
    private fun paidJob(owner: AuthMainModel, walker: AuthMainModel): Int {
        val job = newJob(owner)
        provider(walker, job, "interested_by_provider")
        val order = api("api/auth/update-job-status-by-user", owner.token, mapOf("action" to "confirm_by_user", "job_id" to "$job",
            "user_id" to "${walker.profileMain!!.id}", "token" to "", "price" to "10")).getAsJsonObject("data").get("id").asString
        api("api/auth/capture-order", owner.token, mapOf("job_id" to "$job", "user_id" to "${walker.profileMain!!.id}",
            "order_id" to order, "price" to "10", "action" to "confirm_by_user"))
        return job
    }

    private fun session(auth: AuthMainModel) = SessionManager.instance.setAuthUser(app, auth)

    /** Moves the walker's device to [lat],[lng]. */
    private fun moveTo(lat: Double, lng: Double) {
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        waitUntil { true }
    }

    @Test
    fun walkLiveOnBothSides() {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val walker = walker("Wes")
        val owner = loggedIn()
        val job = paidJob(owner, walker)
        val main = startApp() as MainActivity
        val map = walkMap(main)
        waitUntil { sheet(map) is InProgressJobDetailsBottomSheet && sheet(map)?.view != null }
        val ownerSheet = { sheet(map)!!.requireView() }
        println("" + (System.currentTimeMillis() - t0) + " OWNER " + ownerSheet().findViewById<View>(R.id.changeJobStatus).visibility)

        // The walker's phone: the same app, logged in as the walker, in walker mode.
        moveTo(41.4310, 2.1510)
        session(walker)
        SessionManager.instance.setStrings(app, "role", "true")
        val walkerHome = startApp() as ProviderFlowBaseActivity
        println("S1 " + sheet(map) + " " + com.braneria.sniffle.presentation.currentJobResponseData?.data?.status)
        walkerHome.findViewById<BottomNavigationView>(R.id.providersTabs).selectedItemId = R.id.nav_confirm_jobs
        var rv: RecyclerView? = null
        waitUntil { rv = walkerHome.findViewById(R.id.confirmJobRV); rv?.findViewHolderForAdapterPosition(0) != null }
        rv!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        println("S2 " + sheet(map) + " " + com.braneria.sniffle.presentation.currentJobResponseData?.data?.status)
        val tracking = next(walkerHome) as ProviderMapTrackingActivity
        println("S3 " + sheet(map) + " " + com.braneria.sniffle.presentation.currentJobResponseData?.data?.status)
        val walkerButton = { tracking.findViewById<MaterialButton>(R.id.changeJobStatus) }
        waitUntil { walkerButton()?.visibility == View.VISIBLE }
        println("" + (System.currentTimeMillis() - t0) + " WALKER " + walkerButton().text)
        AppUtil.isConnectedToSocket = false // the flag is the walker's phone's own
        walkerButton().performClick()
        waitUntil { walkerButton().text.startsWith("Check") }
        println("" + (System.currentTimeMillis() - t0) + " WALKER2 " + walkerButton().text + " " + api("api/auth/get-current-job", owner.token).getAsJsonObject("data").get("status"))
        println("S4 " + sheet(map) + " " + com.braneria.sniffle.presentation.currentJobResponseData?.data?.status)
        poll()
        println("S5 " + sheet(map) + " " + com.braneria.sniffle.presentation.currentJobResponseData?.data?.status)
        waitUntil { tracking.webSocketManager != null }
        Thread.sleep(500)
        moveTo(41.4305, 2.1505)
        val ownerMap = (map.childFragmentManager.findFragmentById(R.id.createJobMapView) as SupportMapFragment).map!!
        waitUntil { map.liveWalkerMarker != null }
        println("" + (System.currentTimeMillis() - t0) + " LIVE " + map.liveWalkerMarker?.position + " " + ownerMap.markers.size)
        session(walker)
        walkerButton().performClick()
        session(owner)
        waitUntil { walkerButton().visibility == View.GONE }
        println("" + (System.currentTimeMillis() - t0) + " ARRIVED " + sheet(map) + " " + api("api/auth/get-current-job", owner.token).getAsJsonObject("data").get("status") + " " + com.braneria.sniffle.presentation.currentJobResponseData?.data?.status)
        poll()
        println("" + (System.currentTimeMillis() - t0) + " ARRIVED2 " + sheet(map) + " " + com.braneria.sniffle.presentation.currentJobResponseData?.data?.status)
        waitUntil { sheet(map) != null }
        waitUntil { ownerSheet().findViewById<View>(R.id.changeJobStatus).visibility == View.VISIBLE }
        println("" + (System.currentTimeMillis() - t0) + " OWNER2 " + ownerSheet().findViewById<TextView>(R.id.changeJobStatus).text)
        ownerSheet().findViewById<View>(R.id.changeJobStatus).performClick()
        waitUntil { ownerSheet().findViewById<View>(R.id.changeJobStatus).visibility == View.GONE }
        poll()
        waitUntil { walkerButton().visibility == View.VISIBLE }
        println("" + (System.currentTimeMillis() - t0) + " WALKER3 " + walkerButton().text)
        moveTo(41.4320, 2.1520)
        moveTo(41.4330, 2.1530)
        session(walker)
        walkerButton().performClick()
        waitUntil { walkerButton().visibility == View.GONE }
        session(owner)
        println("" + (System.currentTimeMillis() - t0) + " DONE " + api("api/auth/get-current-job", owner.token).getAsJsonObject("data").let { listOf(it.get("status"), it.get("history_distance"), it.get("map_image"), it.getAsJsonArray("location_histories").size()) })
        poll()
        waitUntil { ownerSheet().findViewById<View>(R.id.changeJobStatus).visibility == View.VISIBLE }
        println("" + (System.currentTimeMillis() - t0) + " OWNER3 " + ownerSheet().findViewById<TextView>(R.id.changeJobStatus).text)
        ownerSheet().findViewById<View>(R.id.changeJobStatus).performClick()
        waitUntil { ownerSheet().findViewById<TextView>(R.id.changeJobStatus).text != "" && api("api/auth/get-current-job", owner.token).getAsJsonObject("data").get("status").asString == "pet_handover_back_by_user" }
        waitUntil { true }
        println("" + (System.currentTimeMillis() - t0) + " OWNER4 " + ownerSheet().findViewById<TextView>(R.id.changeJobStatus).text)
        poll()
        println("" + (System.currentTimeMillis() - t0) + " WALKER4 " + walkerButton().visibility + " " + tracking.findViewById<TextView>(R.id.tvDistance).text)
    }
}
