/*
 * Drives the account flows end to end under Robolectric: it starts the app, taps through its
 * screens by view id, and checks which activity opens next, what the saved session holds, and what
 * the backend answers. Errors from local validation appear at once and are read with errorOf or
 * statusText. Server messages arrive later and are read with waitForStatus. serverAccepts and
 * serverKnows call the backend directly with OkHttp, so they check server state without touching
 * the app's session.
 */
package com.braneria.sniffle

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.braneria.sniffle.Activities.ContactPermissionActivity
import com.braneria.sniffle.Activities.ForgotPassword.CreateNewPasswordActivity
import com.braneria.sniffle.Activities.ForgotPassword.RequestForgotPasswordActivity
import com.braneria.sniffle.Activities.ForgotPassword.VerifyEmailActivity
import com.braneria.sniffle.Activities.InitialPetSelectionActivity
import com.braneria.sniffle.Activities.IntroActivity
import com.braneria.sniffle.Activities.LoginActivity
import com.braneria.sniffle.Activities.MainActivity
import com.braneria.sniffle.Activities.OnBoardingActivity
import com.braneria.sniffle.Activities.RegistrationActivity
import com.braneria.sniffle.Activities.ResetPasswordActivity
import com.braneria.sniffle.Activities.SettingsActivity
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.ProviderFlow.ProviderFlowBaseActivity
import com.braneria.sniffle.stubserver.BackendServer
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputLayout
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The account jobs, each from the launcher through the app's own screens, on the backend stand-in. */
class AccountJobsTest : AppTest() {

    /**
     * This getter runs on every access, so each use fetches the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * typeIn writes into the TextInputLayout's inner EditText, while type expects a plain
     * EditText. The !! fails the test if the layout has no edit text.
     */
    private fun Activity.typeIn(layoutId: Int, text: String) =
        findViewById<TextInputLayout>(layoutId).editText!!.setText(text)
    /**
     * Returns null when the layout shows no error.
     */
    private fun Activity.errorOf(layoutId: Int) = findViewById<TextInputLayout>(layoutId).error?.toString()
    /**
     * Only ever checks the box; nothing here unchecks it.
     */
    private fun Activity.tick(id: Int) { findViewById<CheckBox>(id).isChecked = true }

    /** The text of the status dialog on screen (AlertManger.statusDailog), closed with its OK button. */
    private fun statusText(): String? {
        // Only a dialog still showing counts, so a status already closed by an earlier call is not
        // read again. The result is null when no dialog is up or the dialog lacks a title view.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return null
        val text = dialog.findViewById<TextView>(R.id.title)?.text?.toString() ?: return null
        // Pressing OK closes the dialog. Any later call therefore returns null until a new status
        // dialog opens.
        dialog.findViewById<View>(R.id.ok).performClick()
        return text
    }

    private fun waitForStatus(): String {
        var text: String? = null
        // Polls statusText until it yields text. The also block stores the text, because the
        // lambda itself must return a Boolean.
        waitUntil { statusText()?.also { text = it } != null }
        return text!!
    }

    /** Intro skipped: the app's way to the login screen. */
    private fun loginScreen(): LoginActivity {
        val intro = startApp()
        // textView13 is the intro control that skips straight to login. The cast fails the test if
        // any other screen opens.
        intro.click(R.id.textView13)
        return next(intro) as LoginActivity
    }

    /** Answers true when the stand-in accepts these credentials (a plain login request). */
    private fun serverAccepts(userName: String, password: String): Boolean {
        // Sends the same form fields as the app's login, but outside the app, so the device
        // session is unchanged.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("user_name", userName).addFormDataPart("password", password).build()
        // execute() is synchronous, and use closes the response once the body is read.
        val json = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "api/auth/login").post(body).build()
        ).execute().use { it.body!!.string() }
        // Acceptance means status_code 200 in the JSON body, not the HTTP status code.
        return JSONObject(json).getInt("status_code") == 200
    }

    /** The screens started since the last [next], by class name (started intents are app-wide). */
    private fun startedScreens(): List<String> =
        generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    /** Opens the drawer with the toolbar's menu icon and taps the item [id]. */
    private fun drawer(main: Activity, id: Int) {
        main.click(R.id.hamburgerIcon)
        // Looks the item up inside nav_view only, so the same id elsewhere on the main screen is
        // not clicked.
        main.findViewById<View>(R.id.nav_view).findViewById<View>(id).performClick()
    }

    /** Answers true while the stand-in still takes [token] for a session. */
    private fun serverKnows(token: String): Boolean = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl() + "api/auth/get-dogs").header("Authorization", "Bearer $token").build()
    ).execute().use { it.code == 200 }

    // ------------------------------------------------------------------ first start

    @Test
    fun introNextThreeTimesOpensLogin() {
        // With no saved session, the app opens the intro. Each Next tap shows the following text,
        // and the third tap starts login and finishes the intro.
        val intro = startApp() as IntroActivity
        val text = intro.findViewById<TextView>(R.id.introTxt)
        assertEquals(intro.getString(R.string.intro_text_1), text.text.toString())
        intro.click(R.id.nextIntro)
        assertEquals(intro.getString(R.string.intro_text_2), text.text.toString())
        intro.click(R.id.nextIntro)
        assertEquals(intro.getString(R.string.intro_text_3), text.text.toString())
        intro.click(R.id.nextIntro)
        assertTrue(next(intro) is LoginActivity)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun savedSessionOpensMainOrWalkerHome() {
        loggedIn()
        assertTrue(startApp() is MainActivity)
        // role stores the text "true" for a walker. With it set, the same saved session opens the
        // walker home instead of the main screen.
        SessionManager.instance.setStrings(app, "role", "true")
        assertTrue(startApp() is ProviderFlowBaseActivity)
    }

    @Test
    fun onboardingTourFromSettings() {
        loggedIn()
        val main = startApp()
        drawer(main, R.id.settings)
        val settings = next(main) as SettingsActivity
        settings.click(R.id.use_snuffle)
        val tour = next(settings) as OnBoardingActivity
        assertEquals(10, tour.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
        // Opened from settings, "Skip" returns there.
        val skip = ArrayList<View>()
        // Finds Skip by its visible text across the whole window; single() fails if the text
        // appears zero or several times.
        tour.window.decorView.findViewsWithText(skip, tour.getString(R.string.skip), View.FIND_VIEWS_WITH_TEXT)
        skip.single().performClick()
        assertTrue(tour.isFinishing)
        // No screen is started on the way out, so finishing the tour uncovers the settings screen
        // again.
        assertEquals(emptyList<String>(), startedScreens())
    }

    // ------------------------------------------------------------------ register

    @Test
    fun registerWithEmail() {
        val login = loginScreen()
        login.click(R.id.createAccount)
        val reg = next(login) as RegistrationActivity
        val email = newEmail()
        reg.typeIn(R.id.email, email)
        reg.typeIn(R.id.password, "goodpass1")
        reg.typeIn(R.id.confirmPassword, "goodpass1")
        // The birth date and gender chosen in their dialogs go to the server with the account.
        reg.click(R.id.dob)
        // DatePicker months are zero-based, so month index 2 is saved as month 03 in
        // date_of_birth.
        ShadowDialog.getLatestDialog().findViewById<DatePicker>(R.id.datePicker).updateDate(2000, 2, 5)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        reg.click(R.id.gender)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.female).performClick()
        reg.tick(R.id.privacyCheck)
        reg.click(R.id.createAccount)
        // A new account picks its pet types first; "I don't have a dog" goes on to contacts.
        val pets = next(reg) as InitialPetSelectionActivity
        // Reads the profile from the app's saved session, while serverAccepts below checks the
        // server side separately.
        val user = SessionManager.instance.getAuthUser(app)?.profileMain
        assertEquals(email, user?.email)
        assertEquals("2000-03-05", user?.date_of_birth)
        assertEquals("Female", user?.user_gender)
        assertTrue(serverAccepts(email, "goodpass1"))
        pets.click(R.id.textView9)
        val contacts = next(pets) as ContactPermissionActivity
        contacts.click(R.id.notNow)
        assertTrue(next(contacts) is MainActivity)
    }

    @Test
    fun registerWithPhoneThenLogInByPhone() {
        val login = loginScreen()
        login.click(R.id.createAccount)
        val reg = next(login) as RegistrationActivity
        reg.click(R.id.phonelogin)
        // The clock's nanoseconds modulo a billion give at most nine digits, so each run registers
        // a different number.
        val number = (System.nanoTime() % 1_000_000_000).toString()
        reg.typeIn(R.id.email, number)
        reg.typeIn(R.id.password, "goodpass1")
        reg.typeIn(R.id.confirmPassword, "goodpass1")
        reg.tick(R.id.privacyCheck)
        reg.click(R.id.createAccount)
        assertTrue(next(reg) is InitialPetSelectionActivity)
        // The saved phone number is the activity's countryCode followed by the typed digits.
        assertEquals(reg.countryCode + number, SessionManager.instance.getAuthUser(app)?.profileMain?.phone_number)
        // Clearing the saved user lets the next start lead through the intro to login.
        SessionManager.instance.setAuthUser(app, null)
        val again = loginScreen()
        again.click(R.id.phonelogin)
        again.typeIn(R.id.email, number)
        again.typeIn(R.id.password, "goodpass1")
        again.tick(R.id.privacyCheck)
        again.click(R.id.login)
        // A returning login goes to the contacts screen, not the pet picker. The saved user_name
        // is the full number with its country code.
        assertTrue(next(again) is ContactPermissionActivity)
        assertEquals(reg.countryCode + number, SessionManager.instance.getAuthUser(app)?.profileMain?.user_name)
    }

    @Test
    fun registrationChecks() {
        val login = loginScreen()
        login.click(R.id.createAccount)
        val reg = next(login) as RegistrationActivity
        reg.click(R.id.phonelogin)
        // Each press reports only the first failing check. The test therefore fixes one field at a
        // time, in the order the activity checks them.
        reg.click(R.id.createAccount)
        assertEquals(reg.getString(R.string.please_enter_your_number), reg.errorOf(R.id.email))
        reg.typeIn(R.id.email, "5550100")   // a number needs no e-mail form
        reg.click(R.id.createAccount)
        // In phone mode the bare digits are valid, so the password check is the next to fail.
        assertEquals(reg.getString(R.string.please_enter_your_password), reg.errorOf(R.id.password))
        reg.click(R.id.emaillogin)
        // The empty-address error shows that switching to e-mail mode leaves the field empty.
        reg.click(R.id.createAccount)
        assertEquals(reg.getString(R.string.please_enter_email_address), reg.errorOf(R.id.email))
        reg.typeIn(R.id.email, "not-an-email")
        reg.click(R.id.createAccount)
        assertEquals(reg.getString(R.string.please_enter_a_valid_email_address), reg.errorOf(R.id.email))
        val email = newEmail()
        reg.typeIn(R.id.email, email)
        reg.click(R.id.createAccount)
        assertEquals(reg.getString(R.string.please_enter_your_password), reg.errorOf(R.id.password))
        reg.typeIn(R.id.password, "short")
        reg.click(R.id.createAccount)
        // A five-letter password with no confirmation fails on the missing confirmation before its
        // length is checked.
        assertEquals(reg.getString(R.string.please_confirm_password), reg.errorOf(R.id.confirmPassword))
        reg.typeIn(R.id.confirmPassword, "shorter")
        reg.click(R.id.createAccount)
        assertEquals(reg.getString(R.string.password_does_not_match), reg.errorOf(R.id.confirmPassword))
        reg.typeIn(R.id.confirmPassword, "short")
        reg.click(R.id.createAccount)
        // Length is checked only once the two passwords match.
        assertEquals(reg.getString(R.string.less_than_eight_charater), reg.errorOf(R.id.password))
        reg.typeIn(R.id.password, "goodpass1")
        reg.typeIn(R.id.confirmPassword, "goodpass1")
        reg.click(R.id.createAccount)
        // With the terms box unticked, the account is refused locally and never reaches the
        // server, as the failed serverAccepts shows.
        assertEquals("To use Snuffle, please accept the Terms and Conditions", statusText())
        assertFalse(serverAccepts(email, "goodpass1"))
        // A user name already taken: the server's message.
        val taken = loggedIn().profileMain!!.user_name!!
        reg.typeIn(R.id.email, taken)
        reg.typeIn(R.id.password, "goodpass1")
        reg.typeIn(R.id.confirmPassword, "goodpass1")
        reg.tick(R.id.privacyCheck)
        reg.click(R.id.createAccount)
        // This text comes from the server, so it has to be awaited.
        assertEquals("The user name has already been taken.", waitForStatus())
    }

    // ------------------------------------------------------------------ log in

    @Test
    fun logInWithEmail() {
        val email = newEmail()
        loggedIn(email, "goodpass1")
        // Clears the saved user, so login starts with no session on the device.
        SessionManager.instance.setAuthUser(app, null)
        val login = loginScreen()
        login.typeIn(R.id.email, email)
        login.typeIn(R.id.password, "goodpass1")
        login.tick(R.id.privacyCheck)
        login.click(R.id.login)
        // After a login by e-mail, the saved user_name is the address.
        assertTrue(next(login) is ContactPermissionActivity)
        assertEquals(email, SessionManager.instance.getAuthUser(app)?.profileMain?.user_name)
    }

    @Test
    fun loginChecksAndWrongPassword() {
        val email = newEmail()
        loggedIn(email, "goodpass1")
        SessionManager.instance.setAuthUser(app, null)
        val login = loginScreen()
        login.click(R.id.phonelogin)
        login.click(R.id.login)
        assertEquals(login.getString(R.string.please_enter_your_number), login.errorOf(R.id.email))
        login.click(R.id.emaillogin)
        login.click(R.id.login)
        assertEquals(login.getString(R.string.please_enter_email_address), login.errorOf(R.id.email))
        login.typeIn(R.id.email, "nobody")
        login.click(R.id.login)
        // The e-mail path demands an address format, unlike the phone path, so "nobody" fails.
        assertEquals(login.getString(R.string.enter_valid_email), login.errorOf(R.id.email))
        login.typeIn(R.id.email, email)
        login.click(R.id.login)
        assertEquals(login.getString(R.string.please_enter_your_password), login.errorOf(R.id.password))
        login.typeIn(R.id.password, "short")
        login.click(R.id.login)
        assertEquals(login.getString(R.string.less_than_eight_charater), login.errorOf(R.id.password))
        login.typeIn(R.id.password, "wrongpass1")
        login.click(R.id.login)
        // The wrong password passes every local check. The terms check then fails, also locally,
        // so the server is not asked.
        assertEquals(login.getString(R.string.accept_terms_conditon), statusText())
        login.tick(R.id.privacyCheck)
        login.click(R.id.login)
        // Once the terms are ticked, the server itself rejects the password.
        assertEquals("These credentials do not match our records.", waitForStatus())
        // After the refusal, no token is saved.
        assertNull(SessionManager.instance.getAuthUser(app)?.token)
    }

    // ------------------------------------------------------------------ Google

    @Test
    fun googleSignInLogsInWithProviderGoogle() {
        val login = loginScreen()
        login.tick(R.id.privacyCheck)
        login.click(R.id.continue_with)
        // Google's own sign-in screen, started for a result; the answer is fed back as it would return.
        val signIn = shadowOf(login).nextStartedActivity
        // The click starts the Google Play services sign-in activity, checked by its class name,
        // rather than any screen of the app.
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.component!!.className)
        val email = newEmail("google")
        // Builds the account directly. A nanoTime-based id and a fresh address keep each run's
        // Google user distinct.
        val account = GoogleSignInAccount.zaa(
            "g-${System.nanoTime()}", "id-token", email, "Dana Walker", "Dana", "Walker",
            null, Long.MAX_VALUE / 2000, "obfuscated", emptySet()
        )
        // Hands the account back through the googleSignInAccount extra as the result of the
        // started sign-in activity.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        assertTrue(next(login) is ContactPermissionActivity)
        // The saved profile takes its email and display name from the Google account.
        val user = SessionManager.instance.getAuthUser(app)!!.profileMain!!
        assertEquals(email, user.email)
        assertEquals("Dana Walker", user.name)
    }

    @Test
    fun googleSignInNeedsTermsAndStopsWhenCancelled() {
        val login = loginScreen()
        login.click(R.id.continue_with)
        // Without the terms ticked, the app shows a status and starts nothing.
        assertEquals(login.getString(R.string.accept_terms_conditon), statusText())
        assertEquals(emptyList<String>(), startedScreens())
        login.tick(R.id.privacyCheck)
        login.click(R.id.continue_with)
        val signIn = shadowOf(login).nextStartedActivity
        // A cancelled result carries a Status under googleSignInStatus. The app shows its code in
        // a toast and goes no further.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED, Intent().putExtra("googleSignInStatus", Status(12501)))
        assertTrue(ShadowToast.getTextOfLatestToast().contains("12501"))
        waitUntil { true }
        assertEquals(emptyList<String>(), startedScreens())
        // No session is saved after a cancelled sign-in.
        assertNull(SessionManager.instance.getAuthUser(app))
    }

    // ------------------------------------------------------------------ forgot password

    @Test
    fun forgotPasswordByMailedCode() {
        val email = newEmail()
        loggedIn(email, "oldpass11")
        SessionManager.instance.setAuthUser(app, null)
        val login = loginScreen()
        login.click(R.id.forgot_password)
        val request = next(login) as RequestForgotPasswordActivity
        request.type(R.id.emailId, email)
        request.click(R.id.sendForgotPasswordRequest)
        val verify = next(request) as VerifyEmailActivity
        // BackendServer.outbox maps each address to the last code mailed to it.
        val code = BackendServer.outbox()[email]!!
        verify.type(R.id.pinView, code)
        verify.click(R.id.verifyCode)
        val create = next(verify) as CreateNewPasswordActivity
        create.type(R.id.newPassword, "newpass11")
        create.type(R.id.reTypePassword, "newpass11")
        create.click(R.id.submitNewPassword)
        val submit = create.findViewById<TextView>(R.id.submitNewPassword)
        // The submit button's text changes to proceed_to_login once the new password is accepted.
        // Only the next tap leads to login.
        waitUntil { submit.text.toString() == create.getString(R.string.proceed_to_login) }
        submit.performClick()
        val again = next(create) as LoginActivity
        again.typeIn(R.id.email, email)
        again.typeIn(R.id.password, "newpass11")
        again.tick(R.id.privacyCheck)
        // The new password works for a normal login.
        again.click(R.id.login)
        assertTrue(next(again) is ContactPermissionActivity)
    }

    @Test
    fun forgotPasswordRefusals() {
        val email = newEmail()
        loggedIn(email, "oldpass11")
        SessionManager.instance.setAuthUser(app, null)
        val login = loginScreen()
        login.click(R.id.forgot_password)
        val request = next(login) as RequestForgotPasswordActivity
        request.click(R.id.sendForgotPasswordRequest)
        // This screen sets its error on a plain EditText, not on a TextInputLayout.
        assertEquals(request.getString(R.string.please_enter_email_address), request.findViewById<EditText>(R.id.emailId).error)
        request.type(R.id.emailId, newEmail("unknown"))
        request.click(R.id.sendForgotPasswordRequest)
        // An unknown address is refused by the server.
        assertEquals("We can't find a user with that email address.", waitForStatus())
        request.type(R.id.emailId, email)
        request.click(R.id.sendForgotPasswordRequest)
        val verify = next(request) as VerifyEmailActivity
        val code = BackendServer.outbox()[email]!!
        // Picks a six-digit code that always differs from the mailed one.
        verify.type(R.id.pinView, if (code == "000000") "000001" else "000000")
        verify.click(R.id.verifyCode)
        assertEquals("This password reset code is invalid.", waitForStatus())
        // A refused code starts no screen.
        assertEquals(emptyList<String>(), startedScreens())
        // Resend mails a new code, which replaces the first.
        verify.click(R.id.resendCode)
        // The outbox entry changes once the resent code is mailed, and the confirmation toast
        // follows.
        waitUntil { BackendServer.outbox()[email] != code }
        waitUntil { ShadowToast.getTextOfLatestToast() == "We have emailed your password reset code." }
        // The first code is refused once the resent code has replaced it.
        verify.type(R.id.pinView, code)
        verify.click(R.id.verifyCode)
        assertEquals("This password reset code is invalid.", waitForStatus())
        verify.type(R.id.pinView, BackendServer.outbox()[email]!!)
        verify.click(R.id.verifyCode)
        val create = next(verify) as CreateNewPasswordActivity
        create.type(R.id.newPassword, "short")
        create.click(R.id.submitNewPassword)
        // The new password's length is checked before the match.
        assertEquals(create.getString(R.string.less_than_eight_charater), create.findViewById<EditText>(R.id.newPassword).error)
        create.type(R.id.newPassword, "newpass11")
        create.type(R.id.reTypePassword, "newpass12")
        create.click(R.id.submitNewPassword)
        assertEquals(create.getString(R.string.password_does_not_match), create.findViewById<EditText>(R.id.reTypePassword).error)
        // Neither refusal reached the server, so the old password still works.
        assertTrue(serverAccepts(email, "oldpass11"))
    }

    // ------------------------------------------------------------------ change password, log out, delete

    @Test
    fun changePasswordFromDrawer() {
        val email = newEmail()
        loggedIn(email, "oldpass11")
        val main = startApp()
        drawer(main, R.id.resetPassword)
        val reset = next(main) as ResetPasswordActivity
        reset.type(R.id.currentPassword, "oldpass11")
        reset.type(R.id.newPassword, "newpass11")
        reset.type(R.id.confirmPassword, "newpass11")
        reset.click(R.id.reset)
        // This confirmation comes from the server, so it is awaited.
        assertEquals("Password updated.", waitForStatus())
        assertTrue(serverAccepts(email, "newpass11"))
    }

    @Test
    fun changePasswordChecks() {
        val email = newEmail()
        loggedIn(email, "oldpass11")
        val main = startApp()
        drawer(main, R.id.resetPassword)
        val reset = next(main) as ResetPasswordActivity
        // Fills all three fields, presses reset, and returns the status text while closing its
        // dialog. These checks are all local, so nothing is awaited.
        fun attempt(current: String, new: String, confirm: String): String? {
            reset.type(R.id.currentPassword, current)
            reset.type(R.id.newPassword, new)
            reset.type(R.id.confirmPassword, confirm)
            reset.click(R.id.reset)
            return statusText()
        }
        assertEquals(reset.getString(R.string.field_cannot_be_empty), attempt("", "", ""))
        assertEquals(reset.getString(R.string.current_password_cannot_be_empty), attempt("", "newpass11", "newpass11"))
        assertEquals(reset.getString(R.string.new_password_cannot_be_empty), attempt("oldpass11", "", "newpass11"))
        // " abc1234 " has nine characters with its spaces but seven without, yet it is rejected as
        // too short, so the spaces are left out of the length.
        assertEquals(reset.getString(R.string.new_password_cannot_be_less), attempt("oldpass11", " abc1234 ", "newpass11"))
        assertEquals(reset.getString(R.string.confirm_new_password_cannot_be_empty), attempt("oldpass11", "newpass11", ""))
        assertEquals(reset.getString(R.string.confirm_new_password_cannot_be_less), attempt("oldpass11", "newpass11", "short"))
        assertEquals(reset.getString(R.string.password_mismatch), attempt("oldpass11", "newpass11", "newpass12"))
        // The new password field still holds newpass11 from the last attempt, so only the other
        // two fields are retyped.
        reset.type(R.id.currentPassword, "wrongpass1")
        reset.type(R.id.confirmPassword, "newpass11")
        reset.click(R.id.reset)
        assertEquals("The current password is incorrect.", waitForStatus())
        // A wrong current password changes nothing on the server.
        assertTrue(serverAccepts(email, "oldpass11"))
    }

    @Test
    fun logOutFromDrawer() {
        val email = newEmail()
        val auth = loggedIn(email, "goodpass1")
        val main = startApp()
        drawer(main, R.id.logOutLayout)
        val login = next(main) as LoginActivity
        // Logout removes the saved user and sets role to the text "false".
        assertNull(SessionManager.instance.getAuthUser(app))
        assertEquals("false", SessionManager.instance.getStrings(app, "role"))
        // The server drops the old token, so a request made with it no longer gets HTTP 200.
        assertFalse(serverKnows(auth.token!!))
        // Logging in again after the main screen has been seen once leads straight back to it.
        login.typeIn(R.id.email, email)
        login.typeIn(R.id.password, "goodpass1")
        login.tick(R.id.privacyCheck)
        login.click(R.id.login)
        // The main screen has been seen once, so this login skips the contacts screen.
        assertTrue(next(login) is MainActivity)
    }

    @Test
    fun deleteAccountFromSettings() {
        val email = newEmail()
        loggedIn(email, "goodpass1")
        val main = startApp()
        drawer(main, R.id.settings)
        val settings = next(main) as SettingsActivity
        settings.click(R.id.delete)
        val confirm: Dialog = ShadowDialog.getLatestDialog()
        // Confirming the deletion returns the app to login.
        confirm.findViewById<View>(R.id.yes).performClick()
        assertTrue(next(settings) is LoginActivity)
        // The deleted account's credentials are refused by the server.
        assertFalse(serverAccepts(email, "goodpass1"))
        // With no session left, the app starts at the intro again.
        assertTrue(startApp() is IntroActivity)
    }
}
