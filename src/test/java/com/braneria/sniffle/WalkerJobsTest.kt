/*
 * Drives the walker side of the app under Robolectric. Each test logs in on this device, switches
 * to walker mode from the drawer and taps through the screens. Meanwhile owners and other walkers
 * act directly on the server's HTTP API through api(). The helpers build shared state in a fixed
 * order: register and becomeWalker make accounts with a walker role, ownerWithJob posts a walk
 * request, and walkerLocated places the device near it before requestRow looks it up. Assertions
 * check both the views and the server's record, which role and jobStatus read back. Verification
 * status is written on BackendServer directly, so a test can put a walker in any review state
 * without going through screens.
 */
package com.braneria.sniffle

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Rect
import com.google.android.gms.maps.model.LatLng
import android.location.LocationManager
import android.location.Location
import com.braneria.sniffle.ProviderFlow.SeeRequestActivity
import com.braneria.sniffle.ProviderFlow.providerConfirmJobDataTracking
import com.braneria.sniffle.ProviderFlow.ProviderMapTrackingActivity
import com.google.android.material.button.MaterialButton
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.braneria.sniffle.Activities.MainActivity
import com.braneria.sniffle.CameraKit.CameoActivity
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Models.UserAuthModel.AuthMainModel
import com.braneria.sniffle.ProviderFlow.EditProviderProfileActivity
import com.braneria.sniffle.ProviderFlow.Fragments.CreateProviderFragment
import com.braneria.sniffle.ProviderFlow.Fragments.ProviderProfileFragment
import com.braneria.sniffle.ProviderFlow.ProviderFlowBaseActivity
import com.braneria.sniffle.stubserver.BackendServer
import com.canhub.cropper.CropImage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset

/** The walker's side: walker mode, the walker profile, open requests, offers and my jobs. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalkerJobsTest : AppTest() {

    /**
     * A getter, so each access returns the application of the test now running rather than one
     * captured earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A call on the server's HTTP API as another device makes it; a POST when [form] is given. */
    private fun api(token: String?, path: String, form: Map<String, Any>? = null): JsonObject {
        // The path is appended to server.baseUrl() unchanged, so every path here is given without
        // a leading slash.
        val request = Request.Builder().url(server.baseUrl() + path)
        // A null token sends no Authorization header, as register needs for a user who has no
        // token yet.
        token?.let { request.header("Authorization", "Bearer $it") }
        // Without a form the builder's default GET is used; any form turns the call into a
        // multipart POST. An empty map would make build() throw, because OkHttp needs at least one
        // part.
        if (form != null) {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            // A File becomes a file part typed image/jpeg under its own name; any other value is
            // sent as its toString(), so a LocalDate goes as ISO year-month-day text and numbers
            // as written, e.g. 41.4301 or 10.
            form.forEach { (k, v) ->
                if (v is File) body.addFormDataPart(k, v.name, v.asRequestBody("image/jpeg".toMediaType()))
                else body.addFormDataPart(k, v.toString())
            }
            request.post(body.build())
        }
        // Runs synchronously on the test thread with a new client each call. use closes the
        // response. The body is parsed as one JSON object whatever the HTTP status, so a body that
        // is not an object makes the call throw.
        return OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * A real 40 by 30 JPEG in the app's cache folder, overwritten when the same name is used
     * again; its bytes serve as upload payloads.
     */
    private fun jpeg(name: String) = File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** A user registered on another device; their token. */
    private fun register(email: String) = api(null, "api/auth/register", mapOf("user_name" to email, "password" to "secret123",
        "register_with" to "email", "timezone" to "UTC"))["token"].asString

    /** The user becomes a walker on the server (verification as given). */
    private fun becomeWalker(token: String?, email: String, status: String) {
        // Posts the walker form's fields with two fresh JPEGs as the profile and passport photos.
        // The number carries its country prefix here, while the form tests type only the local
        // part.
        api(token, "api/auth/create-provider", mapOf("first_name" to "Ana", "last_name" to "Walker", "email" to email,
            "contact_number" to "+34612345678", "profile_picture" to jpeg("me.jpg"), "passport_photo" to jpeg("id.jpg")))
        // Sets the verification status after the server has stored the form, so the caller picks
        // the state, e.g. VERIFIED, with no review step.
        BackendServer.setVerification(email, status)
    }

    /** An owner on another device, with a walk request near the walker's default position. */
    private fun ownerWithJob(instructions: String = "Two laps of the park"): Pair<String, Int> {
        // Each call registers a new owner, so requests from separate calls never share an owner
        // token.
        val owner = register(newEmail("owner"))
        // Two hours ahead in UTC, matching the timezone sent, so the request lies in the future.
        // For example, a now of 22:30 gives 00:30, and the date is taken from the same shifted
        // value, so it is the next day and the pair stays consistent.
        val at = LocalDateTime.now(ZoneOffset.UTC).plusHours(2)
        // The time is zero-padded to HH:mm, so hour 9 and minute 5 give 09:05. This is the
        // position walkerLocated puts the walker just south of. The price of 10 is what the
        // screens later show as €9.
        val job = api(owner, "api/auth/create-job", mapOf("date" to at.toLocalDate(), "time" to "%02d:%02d".format(at.hour, at.minute),
            "lat" to 41.4301, "lng" to 2.1502, "price" to 10, "duration" to 30, "no_of_pits" to 1, "pet_type" to "Dog",
            "instructions" to instructions, "timezone" to "UTC"))
        // Returns the owner's token and the new job's id from data.id, the pair that callers
        // destructure as (owner, job).
        return owner to job["data"].asJsonObject["id"].asInt
    }

    /** Logged in as a user who became a walker on the server (verification as given). */
    private fun walker(status: String = BackendServer.VERIFIED, email: String = newEmail("walker")): AuthMainModel {
        // Logs in on this device first so a token exists, then becomes a walker with it; the
        // defaults give a verified walker with a fresh email.
        return loggedIn(email).also { becomeWalker(it.token, email, status) }
    }

    /**
     * Reads the provider_role object by profile id. It throws for a user with no role, because
     * that field is JSON null then, as walkerFormChecks shows.
     */
    private fun role(me: AuthMainModel) =
        api(me.token, "api/auth/get-provider/${me.profileMain!!.id}")["data"].asJsonObject["provider_role"].asJsonObject

    /** Started (logged in) and switched to walker mode from the drawer. */
    private fun walkerMode(): ProviderFlowBaseActivity {
        // Needs a logged-in user. Taps the hamburger icon, then the switch entry, and expects the
        // next started activity to be the walker screen.
        val main = startApp() as MainActivity
        main.findViewById<View>(R.id.hamburgerIcon).performClick()
        main.findViewById<View>(R.id.switchToProvider).performClick()
        return next(main) as ProviderFlowBaseActivity
    }

    private fun tab(walker: ProviderFlowBaseActivity, id: Int) {
        // Setting selectedItemId runs the bottom navigation's selection listener, as a tap would.
        walker.binding.providersTabs.selectedItemId = id
        // The condition holds at once, so only what waitUntil does before its first check runs.
        waitUntil { true }
    }

    /**
     * Only a dialog that is still showing counts, so a dismissed one reads as null;
     * detailsLockedWhileUnderReviewOrVerified waits on that.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The text of the app's own status dialog, once one shows. */
    private fun statusDialogText(): String {
        // A showing dialog with a title view marks the app's own status dialog rather than a plain
        // AlertDialog; the return fetches it again.
        waitUntil { latestAlert()?.findViewById<TextView>(R.id.title) != null }
        return latestAlert()!!.findViewById<TextView>(R.id.title).text.toString()
    }

    /** Plays the camera app and the cropper for the form's selfie or passport button. */
    private fun takePhoto(form: CreateProviderFragment, button: View) {
        // FileProvider keeps its roots in a static cache; each Robolectric test has new folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Camera permission is granted in advance, and some activity is registered for
        // ACTION_IMAGE_CAPTURE so that the capture intent resolves on the shadow package manager.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(form.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        button.performClick()
        // The first activity started for a result must be the capture intent, and it must carry
        // EXTRA_OUTPUT.
        val camera = shadowOf(form).nextStartedActivityForResult
        assertTrue(camera.intent.hasExtra(MediaStore.EXTRA_OUTPUT))
        // The camera writes its picture into the file behind EXTRA_OUTPUT; the cropper returns its own.
        val photo = (if (form.isSelfie) form.selfieFile else form.passportFile)!!
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // RESULT_OK with no data, as a camera that wrote to EXTRA_OUTPUT returns; the next started
        // activity is then taken as the cropper.
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null)
        val crop = shadowOf(form).nextStartedActivityForResult
        val out = Uri.fromFile(photo)
        // Original and cropped URIs both point at the written file, with a full 40 by 30 crop
        // rectangle matching the bitmap and rotation 0, so the form ends up holding the real JPEG.
        shadowOf(form).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
            CropImage.ActivityResult(out, out, null, FloatArray(8), Rect(0, 0, 40, 30), 0, Rect(0, 0, 40, 30), 1)))
    }

    @Test
    fun switchToWalkerAndBack() {
        // Any logged-in user may switch. The next startApp opening the walker screen shows that
        // the mode is kept across launches.
        loggedIn()
        val walker = walkerMode()
        assertTrue(startApp() is ProviderFlowBaseActivity)
        // Back finishes walker mode and returns to the main screen, and the next launch opens the
        // main screen again, so leaving clears the kept mode.
        walker.onBackPressed()
        assertTrue(walker.isFinishing)
        assertTrue(next(walker) is MainActivity)
        assertTrue(startApp() is MainActivity)
    }

    @Test
    fun becomeAWalker() {
        val email = newEmail("walker")
        val me = loggedIn(email)
        // A new user has no walker role, so walker mode opens the walker form straight away.
        val form = next(walkerMode()) as CreateProviderFragment
        form.binding.firstName.setText("Ana")
        form.binding.lastName.setText("Walker")
        form.binding.email.setText(email)
        form.binding.number.setText("612345678")
        // Passport first, then selfie; each takePhoto run uses up its own camera and cropper
        // results.
        takePhoto(form, form.binding.passportContainer)
        takePhoto(form, form.binding.takeSelfie)
        form.binding.privacyCheck.isChecked = true
        form.binding.submitProviderDetails.performClick()
        // A valid submit first asks for confirmation; the server is checked only once the form has
        // finished after the positive button.
        waitUntil { (latestAlert() as? AlertDialog) != null }
        val dialog = latestAlert() as AlertDialog
        assertEquals(form.getString(R.string.label_confirmation_provider_profile), shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { form.isFinishing }
        val role = role(me)
        assertEquals("Walker", role["last_name"].asString)
        // The last name typed is stored, and a fresh submission waits for verification.
        assertEquals(BackendServer.WAITING_FOR_VERIFICATION, role["verification_status"].asString)
    }

    @Test
    fun walkerFormChecks() {
        val me = loggedIn()
        val form = next(walkerMode()) as CreateProviderFragment
        val b = form.binding
        // Each press stops at the first failing check, so fields are filled one at a time in the
        // form's order: first name, email, number, photos, terms.
        b.submitProviderDetails.performClick()
        assertEquals("Please enter your first name.", b.firstName.error)
        b.firstName.setText("Ana")
        b.lastName.setText("Walker")
        // Text without an @ fails the email check even when both names are set.
        b.email.setText("ana.example.com")
        b.submitProviderDetails.performClick()
        assertEquals(form.getString(R.string.please_enter_a_valid_email_address), b.email.error)
        b.email.setText("ana@example.com")
        b.submitProviderDetails.performClick()
        assertEquals(form.getString(R.string.please_enter_your_number), b.number.error)
        b.number.setText("612345678")
        b.submitProviderDetails.performClick()
        // Missing photos are reported by a toast, not by a field error.
        assertEquals("Please attach your image.", ShadowToast.getTextOfLatestToast())
        takePhoto(form, b.passportContainer)
        takePhoto(form, b.takeSelfie)
        b.submitProviderDetails.performClick()
        // With all fields and photos but no terms box, the refusal comes in the app's status
        // dialog.
        assertEquals("To become a Dog-Walker you need to accept Wagly Terms and Conditions", statusDialogText())
        // Nothing reached the server: provider_role is still JSON null, the case role() cannot
        // read.
        assertTrue(api(me.token, "api/auth/get-provider/${me.profileMain!!.id}")["data"].asJsonObject["provider_role"].isJsonNull)
    }

    /** Opens the profile tab's menu and taps one of its entries. */
    private fun profileMenu(profile: ProviderProfileFragment, item: Int) {
        // The edit button opens a popup menu; the entry is looked up by id in the latest popup's
        // content.
        profile.binding.editPublicProfileImages.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(item).performClick()
    }

    private fun profileShown(walker: ProviderFlowBaseActivity): ProviderProfileFragment {
        val profile = walker.providerProfileFragment
        // Waits for the fragment's view and for the name from becomeWalker, its first name
        // followed by a space, which appears only once the server profile is shown.
        waitUntil { profile.view != null && profile.binding.providerName.text.startsWith("Ana ") }
        return profile
    }

    @Test
    fun editAndResubmitWalkerDetails() {
        // NEED_VERIFICATION lets the walker edit; the other test covers the two states that
        // refuse.
        val me = walker(BackendServer.NEED_VERIFICATION)
        val walker = walkerMode()
        val profile = profileShown(walker)
        profileMenu(profile, R.id.editProviderDetails)
        val form = next(walker) as CreateProviderFragment
        // When existing details are edited, the phone field is hidden and the name comes prefilled
        // from the server.
        assertEquals(View.GONE, form.binding.phoneLy.visibility)
        assertEquals("Ana", form.binding.firstName.text.toString())
        form.binding.lastName.setText("Walks")
        form.binding.privacyCheck.isChecked = true
        form.binding.submitProviderDetails.performClick()
        waitUntil { (latestAlert() as? AlertDialog) != null }
        (latestAlert() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { form.isFinishing }
        val role = role(me)
        assertEquals("Walks", role["last_name"].asString)
        // Resubmitting moves the status back to WAITING_FOR_VERIFICATION and keeps the edited last
        // name.
        assertEquals(BackendServer.WAITING_FOR_VERIFICATION, role["verification_status"].asString)
        // The profile underneath reloads with the new name.
        waitUntil { profile.binding.providerName.text.startsWith("Ana Walks") }
    }

    @Test
    fun detailsLockedWhileUnderReviewOrVerified() {
        val email = newEmail("walker")
        walker(BackendServer.WAITING_FOR_VERIFICATION, email)
        val walker = walkerMode()
        profileMenu(profileShown(walker), R.id.editProviderDetails)
        assertEquals(walker.getString(R.string.label_your_profile_is_under_review), statusDialogText())
        latestAlert()!!.findViewById<View>(R.id.ok).performClick()
        // Only the server changes here; the app learns of it when the profile tab loads again.
        BackendServer.setVerification(email, BackendServer.VERIFIED)
        // Opening the profile tab again reads the profile the server now holds.
        tab(walker, R.id.nav_profile_home)
        tab(walker, R.id.nav_provider_profile)
        // Waits until no dialog shows, so statusDialogText reads the next dialog and not the one
        // just dismissed.
        waitUntil { latestAlert() == null }
        profileMenu(profileShown(walker), R.id.editProviderDetails)
        assertEquals(walker.getString(R.string.label_you_are_verified_member), statusDialogText())
        // Drains every started activity, stopping at the first null, and checks that none is the
        // walker form, so a verified walker is only told and never sent to edit.
        assertTrue(generateSequence { shadowOf(walker).nextStartedActivity }.none { it.component?.className == CreateProviderFragment::class.java.name })
    }

    /** A walk of [me]'s, from the offer to the owner's review, as the two devices would make it. */
    private fun reviewedWalk(me: AuthMainModel, rating: Int, feedback: String) {
        val (owner, job) = ownerWithJob()
        // Local helpers: the walker posts with its own token, and the owner names the walker by
        // user_id; each sends the job id.
        fun walker(action: String, vararg more: Pair<String, Any>) =
            api(me.token, "api/auth/update-job-status-by-provider", mapOf("action" to action, "job_id" to job, *more))
        fun owner(path: String, action: String, vararg more: Pair<String, Any>) =
            api(owner, path, mapOf("action" to action, "job_id" to job, "user_id" to me.profileMain!!.id!!, *more))
        // The steps follow the job's life cycle, each after the one before: offer, confirm,
        // capture, on my way, arrived, handover, completed with 2.5 km, handover back, then rating
        // and feedback.
        walker("interested_by_provider")
        // confirm_by_user answers with an order whose id capture-order needs next.
        val order = owner("api/auth/update-job-status-by-user", "confirm_by_user")["data"].asJsonObject["id"].asString
        owner("api/auth/capture-order", "confirm_by_user", "order_id" to order, "price" to "10.00")
        walker("on_my_way")
        walker("arrived_by_provider")
        owner("api/auth/update-job-status-by-user", "pet_handover_by_user")
        walker("completed_by_provider", "history_distance" to 2.5)
        owner("api/auth/update-job-status-by-user", "pet_handover_back_by_user")
        owner("api/auth/update-job-status-by-user", "review_and_rate_by_user", "rating" to rating, "feedback" to feedback)
    }

    @Test
    fun walkerProfileWithReviewsAndAvatar() {
        val me = walker()
        reviewedWalk(me, 4, "Lovely walk")
        val walker = walkerMode()
        val profile = profileShown(walker)
        val b = profile.binding
        // One walk: 1 job, the 2.5 from completed_by_provider shown as 2.50 km, €9 for the 10.00
        // captured, and the rating of 4 from the review.
        assertEquals("1", b.jobsDoneTxt.text.toString())
        assertEquals("2.50 km", b.distanceDoneValue.text.toString())
        assertEquals("\u20ac9", b.totalAmountTxt.text.toString())
        assertEquals(4f, b.ratingBar.rating)
        assertEquals(1, b.reviewRV.adapter!!.itemCount)
        // Measuring and laying out by hand binds rows, so that findViewHolderForAdapterPosition
        // can find position 0.
        b.reviewRV.measure(0, 0)
        b.reviewRV.layout(0, 0, 1000, 1000)
        val review = b.reviewRV.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Lovely walk", review.findViewById<TextView>(R.id.reviewProvideByUser).text.toString())

        // A new avatar from the camera.
        val before = role(me)["profile_picture"].asString
        // Camera and audio are both granted before the take-photo choice is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        b.addProfileImage.performClick()
        latestAlert()!!.findViewById<View>(R.id.takePhoto).performClick()
        val camera = shadowOf(walker).nextStartedActivityForResult
        // The started intent runs as a real CameoActivity. Its capture button finishes it with a
        // result, which is then handed back to the walker screen as the camera's answer.
        val cameo = launch(camera.intent) as CameoActivity
        cameo.findViewById<View>(R.id.video_capture_button).performClick()
        waitUntil { cameo.isFinishing }
        shadowOf(walker).receiveResult(camera.intent, shadowOf(cameo).resultCode, shadowOf(cameo).resultIntent)
        assertEquals("Your profile has been updated.", statusDialogText())
        // The stored picture path changes after the upload.
        assertNotEquals(before, role(me)["profile_picture"].asString)
    }

    private fun publicProfileEditor(walker: ProviderFlowBaseActivity): EditProviderProfileActivity {
        profileMenu(profileShown(walker), R.id.editProviderPublicProfile)
        return next(walker) as EditProviderProfileActivity
    }

    /** Taps a photo slot of the public profile editor and picks [file] from the gallery. */
    private fun pickPhoto(edit: EditProviderProfileActivity, slot: Int, file: File) {
        // Laid out by hand so that the slot's view holder exists; slot is an adapter position.
        val grid = edit.binding.providerImagesRV
        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 1000)
        grid.findViewHolderForAdapterPosition(slot)!!.itemView.findViewById<View>(R.id.addProviderImg).performClick()
        // The gallery choice starts a pick intent, which is answered with the file's URI as its
        // data.
        latestAlert()!!.findViewById<View>(R.id.browseGallery).performClick()
        val pick = shadowOf(edit).nextStartedActivityForResult
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun publicPhotosAndDescription() {
        val me = walker()
        val walker = walkerMode()
        val edit = publicProfileEditor(walker)
        // Slots 0, 1 and 2 each get a distinct file.
        for (slot in 0..2) pickPhoto(edit, slot, jpeg("dog$slot.jpg"))
        edit.binding.providerProfileDescription.setText("I love long walks")
        edit.binding.savePublicProfileImages.performClick()
        waitUntil { edit.isFinishing }
        assertEquals("Public images successfully uploaded.", ShadowToast.getTextOfLatestToast())
        val role = role(me)
        // Counts the pictures stored under images/providers/: exactly three, the number
        // publicPhotosChecks shows is required.
        assertEquals(3, role["pictures"].asJsonArray.count { it.asString.startsWith("images/providers/") })
        assertEquals("I love long walks", role["public_description"].asString)
        // The profile underneath reloads with them.
        val profile = walker.providerProfileFragment
        // The profile tab shows the new description without a manual reload.
        waitUntil { profile.binding.publicProfileDescription.text.toString() == "I love long walks" }
    }

    @Test
    fun publicPhotosChecks() {
        val me = walker()
        val edit = publicProfileEditor(walkerMode())
        pickPhoto(edit, 0, jpeg("dog.jpg"))
        // The description is checked before the photo count. One photo and no text gets a toast
        // asking for text; with text, one photo of three is refused and the server keeps zero
        // pictures.
        edit.binding.savePublicProfileImages.performClick()
        assertEquals("Please type description", ShadowToast.getTextOfLatestToast())
        edit.binding.providerProfileDescription.setText("I love long walks")
        edit.binding.savePublicProfileImages.performClick()
        assertEquals("Please upload three pictures of yourself in order to get validated.", statusDialogText())
        assertEquals(0, role(me)["pictures"].asJsonArray.size())
    }

    @Test
    fun goOnlineAndOffline() {
        walker()
        val walker = walkerMode()
        tab(walker, R.id.nav_profile_home)
        // rootView is read after the home tab has been selected.
        val list = walker.providerListFragment.rootView!!
        val online = list.findViewById<MaterialButton>(R.id.onlineBtn)
        val offline = list.findViewById<MaterialButton>(R.id.offlinebtn)
        val lit = walker.getColor(R.color.online_color)
        val dim = walker.getColor(R.color.offline_color)
        // The tapped button is lit with online_color and white text while the other is dimmed;
        // tapping each in turn checks both directions.
        offline.performClick()
        assertEquals(listOf(lit, Color.WHITE), listOf(offline.backgroundTintList!!.defaultColor, offline.currentTextColor))
        assertEquals(dim, online.backgroundTintList!!.defaultColor)
        online.performClick()
        assertEquals(listOf(lit, Color.WHITE), listOf(online.backgroundTintList!!.defaultColor, online.currentTextColor))
        assertEquals(dim, offline.backgroundTintList!!.defaultColor)
    }

    /** The row of the open requests list that shows [job], once the list's poll brought it. */
    private fun requestRow(walker: ProviderFlowBaseActivity, job: Int): View {
        tab(walker, R.id.nav_profile_home)
        val list = walker.providerListFragment
        // The list fills by polling, so the id must arrive before a position exists. Scrolling,
        // then a 4000 px tall layout, binds the row even when it lies deep in the list.
        waitUntil { list.providerJobList.any { it.id == job } }
        val position = list.providerJobList.indexOfFirst { it.id == job }
        list.providerRV.scrollToPosition(position)
        list.providerRV.measure(0, 0)
        list.providerRV.layout(0, 0, 1000, 4000)
        return list.providerRV.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Sends the job id in the form as well as in the path; reads the status the server holds.
     */
    private fun jobStatus(owner: String, job: Int) = api(owner, "api/auth/get-job/$job", mapOf("job_id" to job))["data"].asJsonObject["status"].asString

    /** The device knows where the walker is: a fix a little south of the owners' requests. */
    private fun walkerLocated() {
        // Both location permissions are granted and GPS is enabled before the fix is simulated.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // 41.4301 minus 41.4283 is 0.0018 degrees of latitude, about 200 m, which
            // seeRequestOnTheMapAndOffer expects as the row's distance.
            latitude = 41.4283; longitude = 2.1502; accuracy = 5f; time = System.currentTimeMillis()
        })
    }

    @Test
    fun seeRequestOnTheMapAndOffer() {
        val (owner, job) = ownerWithJob("Two laps of the park")
        walker()
        walkerLocated()
        val walker = walkerMode()
        val row = requestRow(walker, job)
        // 30 min comes from the duration sent by ownerWithJob.
        assertEquals(walker.getString(R.string.label_neighbourhood_walk_30_min), row.findViewById<TextView>(R.id.walkType).text.toString())
        assertEquals("200 m " + walker.getString(R.string.away), row.findViewById<TextView>(R.id.jobDistance).text.toString())
        row.findViewById<View>(R.id.seeRequest).performClick()
        val request = next(walker) as SeeRequestActivity
        // The marker sits at exactly the lat and lng that ownerWithJob posted.
        assertTrue(request.googleMap.markers.any { it.position == LatLng(41.4301, 2.1502) })
        waitUntil { request.supportFragmentManager.findFragmentById(R.id.pJobcontainer)?.view != null }
        val sheet = request.supportFragmentManager.findFragmentById(R.id.pJobcontainer)!!.requireView()
        assertEquals("Two laps of the park", sheet.findViewById<TextView>(R.id.instructionDes).text.toString())
        assertEquals("\u20ac9", sheet.findViewById<TextView>(R.id.requestCost).text.toString())
        // Turning the device rebuilds the screen with its sheet.
        val turning = Robolectric.buildActivity(SeeRequestActivity::class.java, request.intent).setup()
        waitUntil { turning.get().supportFragmentManager.findFragmentById(R.id.pJobcontainer)?.view != null }
        val turned = turning.recreate().get()
        // After recreation the sheet is rebuilt and shows the instructions again.
        waitUntil { turned.supportFragmentManager.findFragmentById(R.id.pJobcontainer)?.view?.findViewById<TextView>(R.id.instructionDes)?.text.toString() == "Two laps of the park" }
        request.binding.submitProviderDetails.performClick()
        waitUntil { request.isFinishing }
        // The offer is stored as the job's status on the server.
        assertEquals("interested_by_provider", jobStatus(owner, job))
    }

    @Test
    fun declineRequest() {
        val (owner, job) = ownerWithJob()
        val me = walker()
        val walker = walkerMode()
        // Tapping not now removes the request from this walker's list.
        requestRow(walker, job).findViewById<View>(R.id.notNoww).performClick()
        val list = walker.providerListFragment
        waitUntil { list.providerJobList.none { it.id == job } }
        // The owner's request stays open for other walkers; this walker's answer is on record.
        assertEquals("active", jobStatus(owner, job))
        val mine = api(me.token, "api/auth/my-reacted-jobs", mapOf("action" to ""))["data"].asJsonObject["data"].asJsonArray
        // Declining is recorded as rejected_by_provider in the job's activity, while the job
        // itself stays active.
        assertEquals("rejected_by_provider", mine.single { it.asJsonObject["id"].asInt == job }.asJsonObject["activity"].asJsonObject["action"].asString)
    }

    @Test
    fun offerNeedsAVerifiedWalkerAndAnOpenRequest() {
        val (owner, job) = ownerWithJob()
        val email = newEmail("walker")
        val me = loggedIn(email)
        // Not a walker yet: leaves the walker form for the open requests.
        val walker = walkerMode()
        (next(walker) as CreateProviderFragment).onBackPressed()
        // After backing out of the form, the open requests are still listed for a user with no
        // walker role.
        requestRow(walker, job).findViewById<View>(R.id.seeRequest).performClick()
        var request = next(walker) as SeeRequestActivity
        request.binding.submitProviderDetails.performClick()
        // Offering without a walker role is refused with the register dialog, and the job stays
        // active.
        assertEquals(request.getString(R.string.label_please_register_pet_walker), statusDialogText())
        latestAlert()!!.findViewById<View>(R.id.ok).performClick()
        request.onBackPressed()
        assertEquals("active", jobStatus(owner, job))

        // A verified walker now (the profile tab reads it), but another walker offers first.
        becomeWalker(me.token, email, BackendServer.VERIFIED)
        // Selecting the profile tab reloads the session's user, whose isVerified flag the wait
        // checks.
        tab(walker, R.id.nav_provider_profile)
        waitUntil { SessionManager.instance.getAuthUser(walker)?.profileMain?.provider_role?.isVerified == true }
        requestRow(walker, job).findViewById<View>(R.id.seeRequest).performClick()
        request = next(walker) as SeeRequestActivity
        val otherEmail = newEmail("other")
        val other = register(otherEmail)
        becomeWalker(other, otherEmail, BackendServer.VERIFIED)
        // A second verified walker offers through the API before this walker taps.
        api(other, "api/auth/update-job-status-by-provider", mapOf("action" to "interested_by_provider", "job_id" to job))
        request.binding.submitProviderDetails.performClick()
        // The refusal names the job's current status, and the screen stays open.
        assertTrue(statusDialogText().startsWith("The job is interested_by_provider"))
        assertTrue(!request.isFinishing)
    }

    @Test
    fun myRequestsAndJobs() {
        val me = walker()
        // An offer whose owner withdraws the request leaves the list, which then tells its view.
        val (early, withdrawn) = ownerWithJob()
        // The offer is made before the app opens, so the first load of My jobs shows it.
        api(me.token, "api/auth/update-job-status-by-provider", mapOf("action" to "interested_by_provider", "job_id" to withdrawn))
        val walker = walkerMode()
        tab(walker, R.id.nav_confirm_jobs)
        val jobs = walker.confirmJobs
        waitUntil { jobs.confirmJobsArray.size == 1 }
        var emptied = false
        // The observer is registered after the first load, so emptied turns true only on a later
        // whole-list change that leaves it empty.
        jobs.binding.confirmJobRV.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { emptied = jobs.confirmJobsArray.isEmpty() }
        })
        api(early, "api/auth/delete-job", mapOf("job_id" to withdrawn))
        // Each check advances the main looper by a second, up to the given limit, until the
        // observer has seen the empty list.
        waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); emptied }
        assertEquals(View.VISIBLE, jobs.binding.statusNoJobAvailable.visibility)

        val (_, offered) = ownerWithJob()
        val (owner, confirmed) = ownerWithJob()
        // Two new offers; only the second is confirmed and captured, so one row stays pending and
        // one becomes accepted.
        for (job in listOf(offered, confirmed)) {
            api(me.token, "api/auth/update-job-status-by-provider", mapOf("action" to "interested_by_provider", "job_id" to job))
        }
        val order = api(owner, "api/auth/update-job-status-by-user", mapOf("action" to "confirm_by_user", "job_id" to confirmed,
            "user_id" to me.profileMain!!.id!!))["data"].asJsonObject["id"].asString
        api(owner, "api/auth/capture-order", mapOf("action" to "confirm_by_user", "job_id" to confirmed, "user_id" to me.profileMain!!.id!!,
            "order_id" to order, "price" to "10"))

        waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); jobs.confirmJobsArray.size == 2 }
        val rv = jobs.binding.confirmJobRV
        rv.measure(0, 0)
        rv.layout(0, 0, 1000, 2000)
        // Rows are keyed by job id, so the list's order does not matter.
        val rows = jobs.confirmJobsArray.indices.associate { jobs.confirmJobsArray[it].id to rv.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(walker.getString(R.string.label_pending), rows[offered]!!.findViewById<TextView>(R.id.status).text.toString())
        assertEquals(walker.getString(R.string.label_accepted), rows[confirmed]!!.findViewById<TextView>(R.id.status).text.toString())
        // Opening the accepted job starts tracking for its id, and the wait checks that both the
        // shared job data and the details sheet have loaded.
        rows[confirmed]!!.performClick()
        val tracking = next(walker) as ProviderMapTrackingActivity
        assertEquals(confirmed.toString(), tracking.jobId)
        waitUntil { providerConfirmJobDataTracking?.id == confirmed && tracking.jobDetailsFragment?.view != null }
    }
}
