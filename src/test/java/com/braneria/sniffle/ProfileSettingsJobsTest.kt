/*
 * Drives the app end to end under Robolectric against a local backend, covering the user's own
 * profile, settings, invites, support and update flows. Each test starts from a logged-in or newly
 * registered account. It walks real screens by clicking views, following each started intent into
 * the next activity, and answering system results such as permission prompts, gallery picks and
 * crops by hand. It then checks what the screens show and what the backend stored, read back over
 * HTTP with the account's token. Process-wide values are reset before each test and the locale
 * after it, so tests do not depend on each other's order.
 */
package com.braneria.sniffle

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.RecyclerView
import com.braneria.sniffle.Activities.ContactPermissionActivity
import com.braneria.sniffle.Activities.DogTypeActivity
import com.braneria.sniffle.Activities.InitialPetSelectionActivity
import com.braneria.sniffle.Activities.InviteFriendsActivity
import com.braneria.sniffle.Activities.LookingForActivity
import com.braneria.sniffle.Activities.MainActivity
import com.braneria.sniffle.Activities.OnBoardingActivity
import com.braneria.sniffle.Activities.RegistrationActivity
import com.braneria.sniffle.Activities.SettingsActivity
import com.braneria.sniffle.Activities.SplashActivity
import com.braneria.sniffle.Activities.SupportActivity
import com.braneria.sniffle.Activities.isDataLoaded
import com.braneria.sniffle.Activities.socialAppsArray
import com.braneria.sniffle.Activities.UsersDetailsActivity
import com.braneria.sniffle.Fragments.EditProfile
import com.braneria.sniffle.Fragments.UsersObjectFragment
import com.braneria.sniffle.Fragments.profiles
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.notificationType
import com.braneria.sniffle.presentation.message.MessageActivity
import com.braneria.sniffle.settings.LanguageSettingActivity
import com.braneria.sniffle.stubserver.BackendServer
import com.canhub.cropper.CropImage
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Locale

/**
 * Own profile and settings: the Profile tab and its editor (pictures, pet types, looking-for tags,
 * social link), first-start pet types, moods, settings (sound, vibration, language, policies, the
 * tour), contacts and invites, support tickets and the app update prompt.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProfileSettingsJobsTest.PlayUpdates::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
class ProfileSettingsJobsTest : AppTest() {

    /** The Play store's update service can't be had here: its factory hands out the library's fake. */
    @Implements(AppUpdateManagerFactory::class)
    class PlayUpdates {
        /**
         * Shared by the app and the tests: the first create caches its fake here, and every later
         * create returns that same instance, so a test's call in updatePromptWhenAnUpdateIsOut
         * steers the very manager the main screen uses. freshProcess nulls it so each test starts
         * with a new fake.
         */
        companion object {
            var fake: FakeAppUpdateManager? = null

            @JvmStatic
            @Implementation
            fun create(context: Context): AppUpdateManager = fake ?: FakeAppUpdateManager(context).also { fake = it }
        }
    }

    /** The phone's address book: name and number rows, as the contacts provider answers them. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the projection, selection and sort and always answers the same four rows, so any
         * contacts query the invite screen makes sees this list.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)).apply {
                addRow(arrayOf("Ana Ruiz", "+34 600 111 222"))
                // Repeats the row above but with a trailing space in the number;
                // contactsPermissionThenInviteBySmsShareAndCopy expects three contacts from four
                // rows, so the invite list has to treat these two as one.
                addRow(arrayOf("Ana Ruiz", "+34 600 111 222 "))
                addRow(arrayOf("Bea Soler", "+34 600 333 444"))
                addRow(arrayOf("Carles Vidal", "+34 600 555 666"))
            }
        /**
         * Writes are not used by the tests: they return null or zero rows changed.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Re-read on each use, so it always yields the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * These values live for the whole process rather than per activity, so one test's leftovers
     * would change what the next sees; clearing them makes each test start like a fresh launch.
     */
    @Before
    fun freshProcess() {
        PlayUpdates.fake = null
        isDataLoaded = false
        socialAppsArray.clear()
        profiles = null
        notificationType = "Xyz"
    }

    /**
     * Runs after every test because languageSwitchChangesTextsAndTellsServer and the Spanish part
     * of the profile test switch the app's language; later tests compare against English texts
     * such as "Settings".
     */
    @After
    fun englishAgain() {
        Locale.setDefault(Locale.US)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Acts on whichever dialog was shown most recently, so it has to follow the click that opens
     * that dialog.
     */
    private fun dialogClick(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
    /**
     * Looks the item up inside the navigation drawer's view, which lets items there share ids with
     * views elsewhere on the main screen.
     */
    private fun drawer(main: Activity, id: Int) = main.findViewById<View>(R.id.nav_view).findViewById<View>(id).performClick()
    /**
     * Null when no toast has been shown since the last ShadowToast.reset.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /** The app from its launcher, keeping the main screen's controller so it can be resumed. */
    private fun startMain(): ActivityController<MainActivity> {
        // setup runs the splash screen through create, start and resume, so it can launch its next
        // screen on its own.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return nextC(splash, MainActivity::class.java)
    }

    /**
     * Unlike next, this hands back the controller, so callers can pause and resume the screen and
     * make it reload after a child screen closes.
     */
    private fun <T : Activity> nextC(from: Activity, type: Class<T>): ActivityController<T> {
        var intent: Intent? = null
        // Each poll takes one started intent off the queue; intents with no component, such as
        // view or share intents, are discarded, and the wait ends at the first explicit one.
        waitUntil { shadowOf(from).nextStartedActivity?.also { if (it.component != null) intent = it }; intent != null }
        assertEquals(type.name, intent!!.component!!.className)
        // Built from the intent the app sent, so the new screen gets the same extras it would get
        // on a device.
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * Sends a GET when no fields are given and a multipart form POST otherwise; the reply must be
     * a JSON object or the parse fails.
     */
    private fun http(token: String?, path: String, vararg fields: Pair<String, String>): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path)
        if (fields.isNotEmpty()) request.post(MultipartBody.Builder().setType(MultipartBody.FORM)
            .apply { fields.forEach { addFormDataPart(it.first, it.second) } }.build())
        if (token != null) request.header("Authorization", "Bearer $token")
        // use closes the response once the body has been read into a string.
        return OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * The user object sits under the reply's "data" member; fields read from it here are what the
     * app saved.
     */
    private fun userOnServer(token: String, id: Int) = http(token, "api/auth/user/$id").getAsJsonObject("data")

    /**
     * A 64 by 64 single-colour PNG in the cache directory; a second call with the same name
     * overwrites the file.
     */
    private fun pngFile(name: String, color: Int): Uri {
        val file = File(app.cacheDir, name)
        // A solid colour lets a later check tell which file ended up on screen by sampling one
        // pixel, as the camera test does.
        val bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * The month is zero-based as in DatePicker, so pickDate(1990, 2, 5) is saved on the server
     * with month 03.
     */
    private fun pickDate(year: Int, month: Int, day: Int) {
        ShadowDialog.getLatestDialog().findViewById<DatePicker>(R.id.datePicker).updateDate(year, month, day)
        dialogClick(R.id.ok)
    }

    /** A new account made on the registration screen, reached from the intro and login. */
    private fun registerInApp(email: String): Activity {
        val intro = startApp()
        intro.click(R.id.textView13)
        val login = next(intro)
        login.click(R.id.createAccount)
        val reg = next(login) as RegistrationActivity
        reg.findViewById<TextInputLayout>(R.id.email).editText!!.setText(email)
        reg.findViewById<TextInputLayout>(R.id.password).editText!!.setText("goodpass1")
        reg.findViewById<TextInputLayout>(R.id.confirmPassword).editText!!.setText("goodpass1")
        // Registration is only sent with the privacy box ticked.
        reg.findViewById<CheckBox>(R.id.privacyCheck).isChecked = true
        reg.click(R.id.createAccount)
        return next(reg)
    }

    /** The next screen [activity] started for a result that matches [which]. */
    private fun forResult(activity: Activity, which: (Intent) -> Boolean) =
        generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { which(it.intent) }

    /** The system's permission dialog answered; the answer goes back the way Android sends it. */
    private fun answerPermissions(activity: Activity, granted: Boolean) {
        // The request is found by its action because more than one started-for-result intent can
        // be queued, and the same request code has to be answered.
        val ask = forResult(activity) { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
        val names = ask.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // The package manager's state is set as well as the callback, so later permission checks
        // by the app agree with the answer it was given.
        if (granted) shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
        // Every name gets the same answer; a mixed grant cannot be expressed with this helper.
        val results = IntArray(names.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        // Delivered under the "@android:requestPermissions:" key so it reaches the activity's
        // permission callback rather than onActivityResult.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", ask.requestCode, Activity.RESULT_OK,
            Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
    }

    /**
     * Assumes every child is a TextView, as chips are; any other child type makes the cast fail.
     */
    private fun ViewGroup.texts() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }
    /**
     * Compares tag lists as sets of trimmed parts, so order and spacing after commas do not
     * matter; an empty text yields a set holding one empty string.
     */
    private fun tags(text: String) = text.split(",").map { it.trim() }.toSet()

    /**
     * Rows are bound lazily; when row i exists in the adapter but has no view holder yet, the list
     * is scrolled to it and the wait tries again.
     */
    private fun RecyclerView.row(i: Int): View {
        waitUntil { (adapter?.itemCount ?: 0) > i && (findViewHolderForAdapterPosition(i) ?: run { scrollToPosition(i); null }) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    // ------------------------------------------------------------------ profile

    @Test
    fun editProfileFromProfileTabShowsSavedChanges() {
        // The account object carries the token and profile id used later to read what was saved on
        // the server.
        val me = loggedIn()
        val mainC = startMain()
        val main = mainC.get()
        // Setting the selected item id switches tabs the same way a tap on the bottom bar does.
        main.findViewById<BottomNavigationView>(R.id.tabs).selectedItemId = R.id.nav_profile
        waitUntil { main.findViewById<TextView>(R.id.userDetailTxt) != null }
        main.click(R.id.editProfile)
        val editC = nextC(main, EditProfile::class.java)
        val edit = editC.get()
        // The editor fills its fields from the loaded profile, so typing starts only once
        // profileResponse is set.
        waitUntil { edit.profileResponse != null }

        edit.type(R.id.user_name, "Ana Pérez")
        edit.type(R.id.dog_name, "Bruno")
        edit.type(R.id.about_dog, "Loves the beach")
        edit.type(R.id.instaId, "@bruno.dog")
        edit.click(R.id.user_gender); dialogClick(R.id.female)
        edit.click(R.id.dog_gender); dialogClick(R.id.male)
        // Zero-based month 2, read back below as "1990-03-05".
        edit.click(R.id.user_age); pickDate(1990, 2, 5)
        edit.click(R.id.dog_age); pickDate(2020, 0, 1)

        // All eight looking-for choices, in the texts that the profile screens read back.
        val english = setOf("Chat", "Occasional Meet ups", "Duo walks", "Friends", "Excursion", "Meeting other owners", "Learning about Dogs", "Social time")
        // The chip texts are compared as a set, since the test cares only that all eight appear.
        edit.click(R.id.lookingFor)
        val look = nextC(edit, LookingForActivity::class.java).get()
        val chips = look.findViewById<ViewGroup>(R.id.tagsChipGroup)
        assertEquals(english, chips.texts().toSet())
        (0 until chips.childCount).forEach { chips.getChildAt(it).performClick() }
        look.click(R.id.saveChanges)
        // Saving closes the chooser straight away, with no network wait.
        assertTrue(look.isFinishing)
        // Pausing and resuming the editor is what makes it show the choice the closed screen left
        // behind.
        editC.pause().resume()
        assertEquals(english, tags(edit.text(R.id.selectedLookingFor)))

        edit.click(R.id.dogIcon)
        val types = nextC(edit, DogTypeActivity::class.java).get()
        // Taps the first pet type in the list; its symbol is the one expected in the dog icon
        // below.
        types.findViewById<RecyclerView>(R.id.dogTypeRv).row(0).findViewById<View>(R.id.dog_type).performClick()
        types.click(R.id.textView3)
        assertTrue(types.isFinishing)
        editC.pause().resume()
        assertEquals("\uD83D\uDC36", edit.text(R.id.dogIcon))

        // A picture from the gallery, through the cropper.
        edit.click(R.id.addProfileImage); dialogClick(R.id.browseGallery)
        val gallery = forResult(edit) { it.action == Intent.ACTION_CHOOSER }
        val picked = pngFile("gallery.png", Color.RED)
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picked))
        val crop = forResult(edit) { it.component?.className == "com.canhub.cropper.CropImageActivity" }
        // A crop result whose output file is blue while the picked file is red, so the image that
        // reaches the editor can be told apart.
        val cropped = CropImage.ActivityResult(picked, pngFile("cropped.png", Color.BLUE), null, FloatArray(8), Rect(0, 0, 64, 64), 0, Rect(0, 0, 64, 64), 1)
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropped))

        edit.click(R.id.saveChanges)
        // Saving uploads the picture too, so it is given a longer wait than the default.
        waitUntil(15_000) { edit.isFinishing }
        mainC.pause().resume()
        // Name and age are shown together, the age worked out from the picked birth date.
        waitUntil { main.text(R.id.userDetailTxt).trim() == "Ana Pérez 36" }
        assertEquals("Bruno 6", main.text(R.id.petDetailTxt).trim())
        // The social link, on the third tab of the profile's "more" sheet.
        main.click(R.id.more)
        val sheet = ShadowDialog.getLatestDialog()
        // The sheet lists the same eight tags the editor saved.
        assertEquals(english, sheet.findViewById<ViewGroup>(R.id.user_tagsChipGroup).texts().toSet())
        val tabs = sheet.findViewById<com.google.android.material.tabs.TabLayout>(R.id.userDetailTabs)
        // Index 2 is the third tab, which holds the social links.
        tabs.getTabAt(2)!!.select()
        val links = sheet.findViewById<RecyclerView>(R.id.socialLinkRV)
        assertEquals(View.VISIBLE, links.visibility)
        links.row(0).performClick()
        // The handle typed as "@bruno.dog" is opened with the leading @ dropped, appended to the
        // site's profile address.
        assertEquals("https://www.instagram.com/bruno.dog", shadowOf(main).nextStartedActivity.dataString)

        val saved = userOnServer(me.token!!, me.profileMain!!.id!!)
        // The owner's gender is stored capitalised, while the dog's below is stored in upper case.
        assertEquals("Female", saved["user_gender"].asString)
        assertEquals("1990-03-05", saved["date_of_birth"].asString)
        assertEquals(english, tags(saved["looking_for"].asString))
        assertEquals("Loves the beach", saved["description"].asString)
        assertEquals("@bruno.dog", saved["insta_id"].asString)
        assertEquals("MALE", saved.getAsJsonObject("dog")["dog_gender"].asString)
        // Exactly one picture, the cropped one, is stored.
        assertEquals(1, saved.getAsJsonArray("picture").size())

        /** The editor again: it shows [shown]; [tap] is toggled among the choices and saved. */
        fun reedit(shown: Set<String>, tap: String): Set<String> {
            main.click(R.id.editProfile)
            val againC = nextC(main, EditProfile::class.java)
            val again = againC.get()
            waitUntil { again.profileResponse != null }
            assertEquals(shown, tags(again.text(R.id.selectedLookingFor)))
            again.click(R.id.lookingFor)
            val choices = nextC(again, LookingForActivity::class.java).get()
            // Finds the chip by its text, so the tap does not depend on chip order, which can
            // differ between languages.
            choices.findViewById<ViewGroup>(R.id.tagsChipGroup).let { g -> g.getChildAt(g.texts().indexOf(tap)).performClick() }
            choices.click(R.id.saveChanges)
            againC.pause().resume()
            again.click(R.id.saveChanges)
            waitUntil(15_000) { again.isFinishing }
            return tags(userOnServer(me.token!!, me.profileMain!!.id!!)["looking_for"].asString)
        }
        // All eight were selected, so tapping "Friends" deselects it and seven are saved.
        assertEquals(english - "Friends", reedit(english, "Friends"))

        // In Spanish the saved choices read back in Spanish, and all eight show.
        drawer(main, R.id.settings)
        val settings = next(main)
        settings.click(R.id.containerLanguage)
        val language = next(settings)
        language.findViewById<RadioButton>(R.id.radioSpanish).performClick()
        language.click(R.id.saveButton)
        val spanish = setOf("Chat", "Encuentros ocasionales", "Caminar juntos", "Amigos", "Excursi\u00f3n", "Conocer a otros propietarios", "Aprendiendo sobre perros", "Tiempo social")
        // "Amigos" was removed in English and still shows as missing in Spanish; tapping it adds
        // it back, and all eight are then stored and returned in Spanish.
        assertEquals(spanish, reedit(spanish - "Amigos", "Amigos"))
        // Resuming the main screen makes its profile sheet reload and show the Spanish tags.
        mainC.pause().resume()
        main.click(R.id.more)
        assertEquals(spanish, ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.user_tagsChipGroup).texts().toSet())
    }

    @Test
    fun pictureFromCameraOnceItsPermissionsAreGiven() {
        loggedIn()
        // Registering an activity for ACTION_IMAGE_CAPTURE makes the capture intent resolve;
        // without it the app would have nothing to launch.
        val camera = android.content.ComponentName("com.android.camera", "com.android.camera.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, android.content.IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val main = startApp()
        main.click(R.id.editProfile)
        val edit = next(main) as EditProfile
        waitUntil { edit.profileResponse != null }

        // The camera asks for its permission first, then for storage, and only then opens.
        edit.click(R.id.addProfileImage); dialogClick(R.id.takePhoto)
        // Only the camera permission is asked at first; storage is asked only after the camera
        // answer arrives.
        assertEquals(Manifest.permission.CAMERA, shadowOf(edit).lastRequestedPermission.requestedPermissions.single())
        answerPermissions(edit, true)
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(edit).lastRequestedPermission.requestedPermissions.single())
        answerPermissions(edit, true)
        val shot = forResult(edit) { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        // The camera app writes the photo where it was asked to.
        val output = shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // A camera result carries no data, only RESULT_OK; the app reads the photo from the output
        // it chose.
        shadowOf(edit).receiveResult(shot.intent, Activity.RESULT_OK, null)
        val crop = forResult(edit) { it.component?.className == "com.canhub.cropper.CropImageActivity" }
        val options = crop.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!
        // The cropper gets the camera's output as its source, showing the photo is passed on
        // unchanged.
        assertEquals(output, options.getParcelable<Uri>(CropImage.CROP_IMAGE_EXTRA_SOURCE))
        val cropped = CropImage.ActivityResult(output, pngFile("cropped-shot.png", Color.BLUE), null, FloatArray(8), Rect(0, 0, 32, 32), 0, Rect(0, 0, 32, 32), 1)
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropped))
        val shown = (edit.findViewById<android.widget.ImageView>(R.id.profileImage).drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // The centre pixel is blue, the colour of the cropped file rather than the red photo, so
        // the cropped image is what the editor displays.
        assertEquals(Color.BLUE, shown.getPixel(shown.width / 2, shown.height / 2))
    }

    @Test
    fun editProfileChecksEachFieldInTurn() {
        val me = loggedIn()
        val main = startApp()
        main.click(R.id.editProfile)
        val edit = next(main) as EditProfile
        waitUntil { edit.profileResponse != null }
        val dogName = edit.findViewById<EditText>(R.id.dog_name)
        val userName = edit.findViewById<EditText>(R.id.user_name)
        // Resets toasts first so a toast from an earlier save cannot be mistaken for this one;
        // returns null when none appears.
        fun save(): String? { ShadowToast.reset(); edit.click(R.id.saveChanges); return toast() }

        // A missing pet name is reported as an error on the field rather than as a toast.
        save()
        assertEquals(edit.getString(R.string.please_enter_your_pet_name), dogName.error)
        dogName.setText("Bruno")
        assertEquals(edit.getString(R.string.please_enter_your_pet_gender), save())
        edit.click(R.id.dog_gender); dialogClick(R.id.female)
        // The checks run in a fixed order: pet name, pet gender, pet age, description length,
        // owner name, birth date; each save reports only the first failing one.
        assertEquals(edit.getString(R.string.please_select_your_pet_age), save())
        edit.click(R.id.dog_age); pickDate(2023, 5, 1)
        // 201 characters is refused and exactly 200 passes, so the description limit is 200
        // inclusive.
        edit.type(R.id.about_dog, "x".repeat(201))
        assertEquals(edit.getString(R.string.des_less_than), save())
        edit.type(R.id.about_dog, "x".repeat(200))
        save()
        assertEquals(edit.getString(R.string.please_enter_your_name), userName.error)
        userName.setText("Ana")
        // A profile without a gender loads as "rather not say", so only the birth date is asked.
        assertEquals(edit.getString(R.string.no_gender), edit.text(R.id.user_gender))
        assertEquals(edit.getString(R.string.please_select_your_date_of_birth), save())

        // Without a dog only the owner's fields count, and the dog is dropped on the server.
        dogName.setText("")
        edit.findViewById<CheckBox>(R.id.isDog).isChecked = true
        // Ticking the box hides the dog fields.
        assertEquals(View.GONE, edit.findViewById<View>(R.id.dogNameLayout).visibility)
        edit.click(R.id.user_age); pickDate(1985, 0, 20)
        save()
        waitUntil(15_000) { edit.isFinishing }
        val saved = userOnServer(me.token!!, me.profileMain!!.id!!)
        // With the box ticked the server stores no dog and is_dog true.
        assertTrue(saved["dog"].isJsonNull)
        assertTrue(saved["is_dog"].asBoolean)
        assertEquals("Rather not say", saved["user_gender"].asString)
    }

    // ------------------------------------------------------------------ first-start pet types

    @Test
    fun newAccountPicksPetTypesThenContacts() {
        // A fresh address per test keeps registrations from clashing.
        val email = newEmail("pets")
        val pets = registerInApp(email) as InitialPetSelectionActivity
        pets.findViewById<RecyclerView>(R.id.dogTypeRv).row(0).findViewById<View>(R.id.dog_type).performClick()
        // The chosen type shows at once as its symbol in the summary line.
        assertEquals("\uD83D\uDC36", pets.text(R.id.selectedPetTypes))
        pets.click(R.id.textView3)
        val contacts = next(pets)
        assertTrue(contacts is ContactPermissionActivity)
        // Logging in over HTTP returns the profile, which shows what the pet screen stored.
        val login = http(null, "api/auth/login", "user_name" to email, "password" to "goodpass1")
        val dog = login.getAsJsonObject("profileMain").getAsJsonObject("dog")
        // The one chosen type is stored both as the favourite pets and as the dog type.
        assertEquals("\uD83D\uDC36", dog["fav_pets"].asString)
        assertEquals("\uD83D\uDC36", dog["dog_type"].asString)
    }

    @Test
    fun petTypesNeedOneAndCountEachOnce() {
        val email = newEmail("pets")
        val pets = registerInApp(email) as InitialPetSelectionActivity
        val type = pets.findViewById<RecyclerView>(R.id.dogTypeRv).row(0).findViewById<View>(R.id.dog_type)

        pets.click(R.id.textView3)
        // With no type chosen, the continue control only shows a toast and the screen stays open.
        assertEquals(pets.getString(R.string.select_atleast_one_pet), toast())
        assertFalse(pets.isFinishing)

        // A type tapped again is not added again.
        repeat(3) { type.performClick() }
        assertEquals("\uD83D\uDC36", pets.text(R.id.selectedPetTypes))

        // Undo removes the last choice, here leaving the summary empty.
        pets.click(R.id.undo)
        assertEquals("", pets.text(R.id.selectedPetTypes))
        pets.click(R.id.textView3)
        assertEquals(pets.getString(R.string.select_atleast_one_pet), toast())

        // "I don't have a dog" goes on without saving any pet.
        pets.click(R.id.textView9)
        assertTrue(next(pets) is ContactPermissionActivity)
        val login = http(null, "api/auth/login", "user_name" to email, "password" to "goodpass1")
        assertTrue(login.getAsJsonObject("profileMain")["dog"].isJsonNull)
    }

    // ------------------------------------------------------------------ moods

    @Test
    fun moodsReceivedListedAndAnsweredFromTheCard() {
        val me = loggedIn()
        // The second account is made straight through the API, so only the receiving user goes
        // through the screens.
        val other = http(null, "api/auth/register", "user_name" to newEmail("lola"), "password" to "secret123", "register_with" to "email")
        val otherToken = other["token"].asString
        val otherId = other.getAsJsonObject("profileMain")["id"].asInt
        // Gives the sender a name and a dog, which the mood list and card display.
        http(otherToken, "api/auth/add-dog", "is_dog" to "0", "name" to "Lola", "user_gender" to "Female", "user_age" to "1992-04-01",
            "dog_name" to "Kira", "dog_type" to "\uD83D\uDC36", "dog_age" to "2 years", "dog_gender" to "FEMALE")
        // Sends a mood from the other account to the logged-in user, so the list has a row to
        // show.
        http(otherToken, "api/mood-requests", "request_to_id" to "${me.profileMain!!.id}", "mood_id" to "7")

        val main = startApp()
        main.click(R.id.jobsHistory)
        val list = next(main) as MessageActivity
        // Row 0 is the mood just sent, shown with the sender's name and pet.
        val row = list.findViewById<RecyclerView>(R.id.moodRv).row(0)
        assertEquals("Lola", row.findViewById<TextView>(R.id.userName).text.toString())
        assertEquals("Kira", row.findViewById<TextView>(R.id.petName).text.toString())
        row.performClick()
        val card = next(list) as UsersDetailsActivity
        waitUntil { card.findViewById<View>(R.id.modePlay) != null }
        assertEquals("Lola 34", card.text(R.id.user_name).trim())

        card.click(R.id.modePlay)
        // The card's only fragment holds one child fragment, the profile page whose data is
        // checked.
        val shown = card.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as UsersObjectFragment
        // Tapping the play mood sends mood 8 back; the wait ends once the card's own copy of the
        // profile records it.
        waitUntil { shown.profiles.mood_request_by_me?.mood_id == 8 }
        // Both sides agree: the sender's view shows the mood as sent by me, the other account's
        // view shows it as sent to them.
        assertEquals(8, userOnServer(me.token!!, otherId)["mood_request_by_me"].asJsonObject["mood_id"].asInt)
        val toLola = userOnServer(otherToken, me.profileMain!!.id!!)["mood_request_to_me"].asJsonObject
        assertEquals(8, toLola["mood_id"].asInt)

        // One mood per 12 hours: the next one is refused on the card and never sent.
        card.click(R.id.modeWalk)
        assertEquals(card.getString(R.string.you_can_mood_once), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title).text.toString())
        // Just after sending, a little under 12 hours remain, so the countdown starts at "11 h".
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.moodTime).text.startsWith(card.getString(R.string.try_again_in) + " 11 h"))
        // The stored mood is still 8, so the refused one was never sent.
        assertEquals(8, userOnServer(me.token!!, otherId)["mood_request_by_me"].asJsonObject["mood_id"].asInt)
    }

    // ------------------------------------------------------------------ settings

    @Test
    fun settingsSwitchesPoliciesAndTour() {
        loggedIn()
        val main = startApp()
        drawer(main, R.id.settings)
        val settings = next(main) as SettingsActivity
        val sound = settings.findViewById<Switch>(R.id.soundCheck)
        val vibration = settings.findViewById<Switch>(R.id.vibrationCheck)
        // Sound starts switched off for a new account.
        assertFalse(sound.isChecked)
        sound.performClick()
        // Toggling vibration twice leaves it where it started, which the reopened screen shows as
        // off.
        vibration.performClick()
        vibration.performClick()
        drawer(main, R.id.settings)
        // A new settings screen reads the saved values back, so the switches show what was stored
        // rather than what was on screen.
        val again = next(main) as SettingsActivity
        assertTrue(again.findViewById<Switch>(R.id.soundCheck).isChecked)
        assertFalse(again.findViewById<Switch>(R.id.vibrationCheck).isChecked)

        again.click(R.id.privacyPolicy)
        val policies = ShadowDialog.getLatestDialog()
        // Each link opens a view intent; the action and address are collected for the single check
        // below.
        val links = listOf(R.id.snufflePrivacy, R.id.CookiePolicy, R.id.terms_and_conditons).map { id ->
            policies.findViewById<View>(id).performClick()
            shadowOf(again).nextStartedActivity.let { it.action + " " + it.dataString }
        }
        assertEquals(listOf(
            "android.intent.action.VIEW https://www.company.example/privacy-policy/",
            "android.intent.action.VIEW https://www.company.example/cookies/",
            "android.intent.action.VIEW https://www.company.example/terms-of-service/"), links)
        // The dialog closes on ok without starting anything.
        policies.findViewById<View>(R.id.ok).performClick()
        assertFalse(policies.isShowing)

        // This entry replays the onboarding tour.
        again.click(R.id.use_snuffle)
        val tour = next(again)
        assertTrue(tour is OnBoardingActivity)
    }

    @Test
    fun languageSwitchChangesTextsAndTellsServer() {
        val me = loggedIn()
        val main = startApp()
        drawer(main, R.id.settings)
        val settings = next(main) as SettingsActivity
        // The title reads in English before the switch, relying on englishAgain from the previous
        // test.
        assertEquals("Settings", settings.text(R.id.textView3))
        settings.click(R.id.containerLanguage)
        val language = next(settings) as LanguageSettingActivity
        language.findViewById<RadioButton>(R.id.radioCatalan).performClick()
        language.click(R.id.saveButton)
        assertTrue(language.isFinishing)
        // The server learns the language asynchronously, so the test polls until its "lang" field
        // reads "ca".
        waitUntil { userOnServer(me.token!!, me.profileMain!!.id!!)["lang"].let { !it.isJsonNull && it.asString == "ca" } }

        drawer(main, R.id.settings)
        val inCatalan = next(main) as SettingsActivity
        assertEquals("Configuració", inCatalan.text(R.id.textView3))
        assertEquals("So", inCatalan.text(R.id.sound))
        // The selected language is shown by its code.
        assertEquals("ca", inCatalan.text(R.id.tvSelectedLanguage))

        // The choice outlives a restart of the app.
        (app as MyApp).onCreate()
        assertEquals("Configuració", app.getString(R.string.settings))
    }

    // ------------------------------------------------------------------ contacts and invites

    @Test
    fun contactsPermissionThenInviteBySmsShareAndCopy() {
        // Registers the contact rows above under the contacts authority, so the app's query
        // reaches them.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        val pm = shadowOf(app.packageManager)
        // Installs a package the share list picks up as its first app, as the check on
        // share.`package` below relies on.
        pm.installPackage(PackageInfo().apply {
            packageName = "com.whatsapp"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.whatsapp"; name = "WhatsApp" }
        })
        // Every installed app has an icon on a device.
        pm.setApplicationIcon(app.packageName, ColorDrawable(Color.GREEN))
        pm.setApplicationIcon("com.whatsapp", ColorDrawable(Color.GREEN))
        val pets = registerInApp(newEmail("inv")) as InitialPetSelectionActivity
        pets.click(R.id.textView9)
        val ask = next(pets) as ContactPermissionActivity
        ask.click(R.id.inviteFriends)
        answerPermissions(ask, true)
        val invite = next(ask) as InviteFriendsActivity
        // The skip control shows only when invites are reached during first start; from the drawer
        // it is hidden.
        assertEquals(View.VISIBLE, invite.findViewById<View>(R.id.skipInvite).visibility)

        val contacts = invite.findViewById<RecyclerView>(R.id.contactsRV)
        contacts.row(0)
        // Four provider rows give three contacts, the two with numbers differing by a trailing
        // space merged into one.
        assertEquals(3, contacts.adapter!!.itemCount)
        // A lower-case search finds the capitalised name, so matching ignores case.
        invite.type(R.id.edt_search_text, "bea")
        waitUntil { contacts.adapter!!.itemCount == 1 }
        contacts.row(0).findViewById<View>(R.id.inviteFriend).performClick()
        val sms = shadowOf(invite).nextStartedActivity
        // The SMS intent carries the number as "address" and the invite text as "sms_body".
        assertEquals("+34 600 333 444", sms.getStringExtra("address"))
        assertTrue(sms.getStringExtra("sms_body")!!.startsWith(invite.getString(R.string.friend_wants_you_to_join)))

        val apps = invite.findViewById<RecyclerView>(R.id.socialMediaAppsRV)
        apps.row(0).performClick()
        // The app starts a chooser whose wrapped intent targets the installed package.
        val share = shadowOf(invite).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.whatsapp", share.`package`)
        // The row before the last copies the invite text and confirms with a toast.
        apps.row(apps.adapter!!.itemCount - 2).performClick()
        assertEquals(invite.getString(R.string.copied), toast())
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // The copied text links to the app's own store listing.
        assertTrue(clip.contains("play.google.com/store/apps/details?id=com.braneria.sniffle"))

        invite.click(R.id.skipInvite)
        assertTrue(next(invite) is MainActivity)
    }

    @Test
    fun contactsRefusedOrPutOffGoesToMain() {
        fun contactsAtFirstStart(): ContactPermissionActivity {
            // Clearing the stored user sends the next start back to the intro, so each call
            // registers a new account.
            SessionManager.instance.setAuthUser(app, null)
            val pets = registerInApp(newEmail("later"))
            pets.click(R.id.textView9)
            return next(pets) as ContactPermissionActivity
        }
        val later = contactsAtFirstStart()
        later.click(R.id.notNow)
        assertTrue(next(later) is MainActivity)

        val ask = contactsAtFirstStart()
        ask.click(R.id.inviteFriends)
        answerPermissions(ask, false)
        // A refused permission at first start shows a toast and still moves on to the main screen.
        assertEquals("Please enable contact access permission to invite friends.", toast())
        val main = next(ask)
        assertTrue(main is MainActivity)

        // From the drawer, a refusal just goes back; opened again, the share row is the same.
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(Color.GREEN))
        // The share list is built twice without clearing the process-wide app list between opens;
        // equal counts show it does not grow.
        val shareRows = (1..2).map {
            drawer(main, R.id.shareButton)
            val invite = next(main) as InviteFriendsActivity
            assertEquals(View.GONE, invite.findViewById<View>(R.id.skipInvite).visibility)
            val apps = invite.findViewById<RecyclerView>(R.id.socialMediaAppsRV)
            waitUntil { apps.adapter != null }
            answerPermissions(invite, false)
            // From the drawer a refusal simply closes the screen.
            assertTrue(invite.isFinishing)
            // No contact list is built when access is refused.
            assertNull(invite.findViewById<RecyclerView>(R.id.contactsRV).adapter)
            apps.adapter!!.itemCount
        }
        assertEquals(shareRows[0], shareRows[1])
    }

    // ------------------------------------------------------------------ support

    @Test
    fun supportTicketReachesTheTicketDesk() {
        loggedIn()
        val main = startApp()
        drawer(main, R.id.support)
        val support = next(main) as SupportActivity
        support.type(R.id.email, "ana@example.com")
        support.type(R.id.reportTxt, "The map does not load")
        // Counted first because tickets from earlier tests stay on the backend.
        val before = BackendServer.tickets().size
        support.click(R.id.sendButton)
        waitUntil { support.isFinishing }
        assertEquals("Thank you for your request. Please check your email for any updates", toast())
        // Exactly one new ticket, the one sent here.
        val ticket = BackendServer.tickets().drop(before).single()
        assertEquals("Support Request[Main reasons]", ticket["subject"])
        assertEquals("The map does not load", ticket["description"])
        assertEquals("ana@example.com", (ticket["requester"] as Map<*, *>)["email"])
    }

    @Test
    fun supportNeedsEmailAndMessage() {
        loggedIn()
        val main = startApp()
        drawer(main, R.id.support)
        val support = next(main) as SupportActivity
        val before = BackendServer.tickets().size
        support.click(R.id.sendButton)
        // The email is checked before the message, each reported as an error on its own field.
        assertEquals("Please enter your email address.", support.findViewById<EditText>(R.id.email).error)
        support.type(R.id.email, "ana@example.com")
        support.click(R.id.sendButton)
        assertEquals("Please enter support message.", support.findViewById<EditText>(R.id.reportTxt).error)
        waitUntil { true }
        // Neither failed send reached the ticket desk.
        assertEquals(before, BackendServer.tickets().size)
        assertFalse(support.isFinishing)
    }

    // ------------------------------------------------------------------ app update

    @Test
    fun updatePromptWhenAnUpdateIsOut() {
        loggedIn()
        // The main screen starts with location granted and GPS on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // This returns the cached fake, the same one the app will be handed.
        val fake = PlayUpdates.create(app) as FakeAppUpdateManager

        // Nothing new in the store: no update flow.
        val mainC = startMain()
        val main = mainC.get()
        waitUntil { true }
        // With no update set, the confirmation dialog never shows.
        assertFalse(fake.isConfirmationDialogVisible)

        // A newer version appears; the next time the grid shows, the update is offered.
        fake.setUpdateAvailable(999, AppUpdateType.FLEXIBLE)
        // A pause and resume is what makes the main screen check for updates again.
        mainC.pause().resume()
        waitUntil { fake.isConfirmationDialogVisible }
        // Steps the fake through accept, download start and download end, the order a flexible
        // update follows.
        fake.userAcceptsUpdate()
        fake.downloadStarts()
        fake.downloadCompletes()
        waitUntil { true }
        val prompt = ShadowDialog.getLatestDialog()
        // Once the download completes, the app shows its own dialog asking to install.
        assertEquals(main.getString(R.string.app_updater_text), prompt.findViewById<TextView>(R.id.title).text.toString())
        prompt.findViewById<View>(R.id.ok).performClick()
        // Confirming starts the install, which the fake reports by showing its install splash.
        assertTrue(fake.isInstallSplashScreenVisible)
    }
}
