package com.braneria.sniffle

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.braneria.sniffle.Activities.MainActivity
import com.braneria.sniffle.CameraKit.CameoActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneOffset

/** The walker's side: walker mode, the walker profile, open requests, offers and my jobs. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WalkerJobsTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A call on the server's HTTP API as another device makes it; a POST when [form] is given. */
    private fun api(token: String?, path: String, form: Map<String, Any>? = null): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path)
        token?.let { request.header("Authorization", "Bearer $it") }
        if (form != null) {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            form.forEach { (k, v) ->
                if (v is File) body.addFormDataPart(k, v.name, v.asRequestBody("image/jpeg".toMediaType()))
                else body.addFormDataPart(k, v.toString())
            }
            request.post(body.build())
        }
        return OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    private fun jpeg(name: String) = File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** An owner on another device, with a walk request near the walker's default position. */
    private fun ownerWithJob(instructions: String = "Two laps of the park"): Pair<String, Int> {
        val owner = api(null, "api/auth/register", mapOf("user_name" to newEmail("owner"), "password" to "secret123",
            "register_with" to "email", "timezone" to "UTC"))["token"].asString
        val at = LocalDateTime.now(ZoneOffset.UTC).plusHours(2)
        val job = api(owner, "api/auth/create-job", mapOf("date" to at.toLocalDate(), "time" to "%02d:%02d".format(at.hour, at.minute),
            "lat" to 41.4301, "lng" to 2.1502, "price" to 10, "duration" to 30, "no_of_pits" to 1, "pet_type" to "Dog",
            "instructions" to instructions, "timezone" to "UTC"))
        return owner to job["data"].asJsonObject["id"].asInt
    }

    /** Logged in as a user who became a walker on the server (verification as given). */
    private fun walker(status: String = BackendServer.VERIFIED, email: String = newEmail("walker")): AuthMainModel {
        val me = loggedIn(email)
        api(me.token, "api/auth/create-provider", mapOf("first_name" to "Ana", "last_name" to "Walker", "email" to email,
            "contact_number" to "+34612345678", "profile_picture" to jpeg("me.jpg"), "passport_photo" to jpeg("id.jpg")))
        BackendServer.setVerification(email, status)
        return me
    }

    private fun role(me: AuthMainModel) =
        api(me.token, "api/auth/get-provider/${me.profileMain!!.id}")["data"].asJsonObject["provider_role"].asJsonObject

    /** Started (logged in) and switched to walker mode from the drawer. */
    private fun walkerMode(): ProviderFlowBaseActivity {
        val main = startApp() as MainActivity
        main.findViewById<View>(R.id.hamburgerIcon).performClick()
        main.findViewById<View>(R.id.switchToProvider).performClick()
        return next(main) as ProviderFlowBaseActivity
    }

    private fun tab(walker: ProviderFlowBaseActivity, id: Int) {
        walker.binding.providersTabs.selectedItemId = id
        waitUntil { true }
    }

    private fun latestAlert() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The text of the app's own status dialog, once one shows. */
    private fun statusDialogText(): String {
        waitUntil { latestAlert()?.findViewById<TextView>(R.id.title) != null }
        return latestAlert()!!.findViewById<TextView>(R.id.title).text.toString()
    }

    /** Plays the camera app and the cropper for the form's selfie or passport button. */
    private fun takePhoto(form: CreateProviderFragment, button: View) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(form.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        button.performClick()
        val camera = shadowOf(form).nextStartedActivityForResult
        assertTrue(camera.intent.hasExtra(MediaStore.EXTRA_OUTPUT))
        // The camera writes its picture into the file behind EXTRA_OUTPUT; the cropper returns its own.
        val photo = (if (form.isSelfie) form.selfieFile else form.passportFile)!!
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null)
        val crop = shadowOf(form).nextStartedActivityForResult
        val out = Uri.fromFile(photo)
        shadowOf(form).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
            CropImage.ActivityResult(out, out, null, FloatArray(8), Rect(0, 0, 40, 30), 0, Rect(0, 0, 40, 30), 1)))
    }

    @Test
    fun switchToWalkerAndBack() {
        loggedIn()
        val walker = walkerMode()
        assertTrue(startApp() is ProviderFlowBaseActivity)
        walker.onBackPressed()
        assertTrue(walker.isFinishing)
        assertTrue(next(walker) is MainActivity)
        assertTrue(startApp() is MainActivity)
    }

    @Test
    fun becomeAWalker() {
        val email = newEmail("walker")
        val me = loggedIn(email)
        val form = next(walkerMode()) as CreateProviderFragment
        form.binding.firstName.setText("Ana")
        form.binding.lastName.setText("Walker")
        form.binding.email.setText(email)
        form.binding.number.setText("612345678")
        takePhoto(form, form.binding.passportContainer)
        takePhoto(form, form.binding.takeSelfie)
        form.binding.privacyCheck.isChecked = true
        form.binding.submitProviderDetails.performClick()
        waitUntil { (latestAlert() as? AlertDialog) != null }
        val dialog = latestAlert() as AlertDialog
        assertEquals(form.getString(R.string.label_confirmation_provider_profile), shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { form.isFinishing }
        val role = role(me)
        assertEquals("Walker", role["last_name"].asString)
        assertEquals(BackendServer.WAITING_FOR_VERIFICATION, role["verification_status"].asString)
    }
}
