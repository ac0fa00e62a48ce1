/*
 * Runs account sign-up: it collects an email or phone number, a password, a birth date and a
 * gender, then sends them with a push token and the time zone to the network layer's register
 * call. It can also sign in through Google and send that account to loginWithSocial. onCreate
 * wires the form, builds the clickable terms sentence, starts the asynchronous push-token fetch
 * and prepares the Google client. The View-taking handlers (signWithEmail, signWithPhone,
 * selectDob, selectGender, signUp, loginWithGmail) then drive the screen, and both submit paths
 * pass through policyCheckBox. Mutable fields carry state between these handlers and the network
 * callbacks, which hop to the UI thread, store the session and open the next screen.
 */
package com.braneria.sniffle.Activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.UserAuthModel.AuthMainModel
import com.braneria.sniffle.R
import com.braneria.sniffle.databinding.ActivityRegistrationBinding
import com.yariksoffice.lingver.Lingver
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class RegistrationActivity : AppCompatActivity() {

    lateinit var binding: ActivityRegistrationBinding
    lateinit var gso: GoogleSignInOptions
    lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Request code passed to startActivityForResult in gmailSignIn and matched in
     * onActivityResult; results with any other code are ignored there.
     */
    val RC_SIGN_IN = 1
    /**
     * Country code taken from the picker in onCreate and on every change; registerToApp puts it in
     * front of the number only when isNumber is true.
     */
    lateinit var countryCode: String
    /**
     * isNumber and registerWith are always switched together by signWithEmail and signWithPhone;
     * registerWith ("email" or "number") is sent to the server as it stands.
     */
    var isNumber = false
    var registerWith = "email"
    /**
     * Push registration token, filled later by the listener in getToken.
     */
    var token = ""
    /**
     * gender holds the fixed English value "Male" or "Female", not the translated label; while it
     * is null the request sends an empty string instead.
     */
    var gender: String? = null
    /**
     * After the date dialog's OK this holds "yyyy-MM-dd"; if no date is picked it stays null and
     * is sent as an empty string.
     */
    var dob: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration)

        // Device time-zone ID, sent with both the register call and the social login call.
        timeZone = TimeZone.getDefault().id

        countryCode = binding.ccp.selectedCountryCode
        Log.d("countryCode", countryCode)

        binding.ccp.setOnCountryChangeListener {
            countryCode = binding.ccp.selectedCountryCode
            Log.d("countryCode", countryCode)
        }
        binding.ccp.setAutoDetectedCountry(true)
        // Sound and vibration are switched on each time this screen is created, which overwrites
        // any earlier choice.
        SessionManager.getInstance().setBoolean(this@RegistrationActivity, "sound", true)
        SessionManager.getInstance().setBoolean(this@RegistrationActivity, "vibration", true)

        // Each of the three watchers only clears its field's error while the user types, so a
        // message set by signUp disappears on the next edit.
        binding.email.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                binding.email.setErrorEnabled(false)
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
        binding.password.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                binding.password.setErrorEnabled(false)
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
        binding.confirmPassword.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                binding.confirmPassword.setErrorEnabled(false)
            }

            override fun afterTextChanged(s: Editable) {

            }

        })

        // The three spans open their pages through an ACTION_VIEW intent; clickableSpan1 sits on
        // the privacy wording, clickableSpan3 on the cookie wording and clickableSpan2 on the
        // terms wording.
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = "https://app.example/privacy-policy/"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            }
        }
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = "https://app.example/terms-of-service/"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            }
        }
        val clickableSpan3: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = "https://app.example/cookies/"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            }
        }

        // Only the language code "es" gets the translated sentence; every other language uses the
        // English one.
        val isSpanish = Lingver.getInstance().getLanguage().equals("es")
        try {
            if (isSpanish) {
                var spanTxt = SpannableString("By creating an account, you agree with Snuffle Privacy and Cookie Policy and Terms and Conditions Policy")
                spanTxt = SpannableString("Al crear una cuenta aceptas las Políticas de Privacidad y Cookies de Snuffle y las Políticas de Términos y Condiciones")
                // Offsets are hard-coded character positions into the Spanish sentence, with the
                // end excluded: 32 to 55 covers "Políticas de Privacidad", 58 to 76 covers
                // "Cookies de Snuffle", and 83 to 118 (the full length) covers "Políticas de
                // Términos y Condiciones". Any edit to the sentence means recounting them.
                spanTxt.setSpan(clickableSpan1, 32, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanTxt.setSpan(clickableSpan3, 58, 76, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanTxt.setSpan(clickableSpan2, 83, 118, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.acceptTerms.text = spanTxt
                // LinkMovementMethod is what lets the ClickableSpans react to taps; setupHyperlink
                // sets it again and adds the link colour.
                binding.acceptTerms.movementMethod = LinkMovementMethod.getInstance()
                setupHyperlink()
            } else {
                var spanTxt = SpannableString("By creating an account, you agree with Snuffle Privacy and Cookie Policy and Terms and Conditions Policy")
                spanTxt = SpannableString("By creating an account, you agree with Snuffle Privacy and Cookie Policy and Terms and Conditions Policy")
                // In the English sentence, 39 to 54 covers "Snuffle Privacy", 59 to 72 covers
                // "Cookie Policy" and 77 to 104 (the full length) covers "Terms and Conditions
                // Policy". An offset past the end makes setSpan throw, and the catch below then
                // leaves the view without this spanned text.
                spanTxt.setSpan(clickableSpan1, 39, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanTxt.setSpan(clickableSpan3, 59, 72, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanTxt.setSpan(clickableSpan2, 77, 104, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.acceptTerms.text = spanTxt
                binding.acceptTerms.movementMethod = LinkMovementMethod.getInstance()
                setupHyperlink()
            }
        } catch (e: Exception) {
        }


        // getToken returns at once; the token is stored only when its completion listener runs.
        getToken()

        initGmailLogin()
    }

    var timeZone = ""

    fun getToken() {
        // Firebase is initialized before messaging is used; the device is then subscribed to a
        // topic, and the token request is made.
        FirebaseApp.initializeApp(this)
        FirebaseMessaging.getInstance().subscribeToTopic("/topics/snuffle")
        FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.d(
                        "FCMTOKEN",
                        "Fetching FCM registration token failed",
                        task.getException()
                    )
                    return@addOnCompleteListener
                }
                // Get new FCM registration token
                // token stays "" until this completes, and stays "" on failure. A registration or
                // social login sent before then passes the empty string.
                token = task.result
                Log.d(
                    "token",
                    token
                )
            }
    }

    /**
     * Applies the tap handling again and tints all span text with btnColor.
     */
    fun setupHyperlink() {
        binding.acceptTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.acceptTerms.setLinkTextColor(
            ContextCompat.getColorStateList(
                this@RegistrationActivity,
                R.color.btnColor
            )
        )
    }

    /**
     * Clearing the field keeps a typed phone number from being checked as an email; signUp picks
     * its validation from the input type set here.
     */
    fun signWithEmail(view: View) {
        isNumber = false
        registerWith = "email"
        binding.email.editText?.text?.clear()
        binding.email.hint = getString(R.string.email)
        binding.ccp.visibility = View.GONE
        binding.email.editText?.inputType = InputType.TYPE_CLASS_TEXT
        binding.emaillogin.backgroundTintList =
            ContextCompat.getColorStateList(this@RegistrationActivity, R.color.oranage)
        binding.emaillogin.setTextColor(
            ContextCompat.getColorStateList(
                this@RegistrationActivity,
                R.color.white
            )
        )
        binding.phonelogin.backgroundTintList =
            ContextCompat.getColorStateList(this@RegistrationActivity, R.color.bluegrey)
        binding.phonelogin.setTextColor(
            ContextCompat.getColorStateList(
                this@RegistrationActivity,
                R.color.btnColor
            )
        )
    }

    /**
     * Mirrors signWithEmail with phone input and a visible country picker; with TYPE_CLASS_PHONE,
     * signUp skips the email format check.
     */
    fun signWithPhone(view: View) {
        isNumber = true
        registerWith = "number"
        binding.email.editText?.text?.clear()
        binding.email.hint = getString(R.string.phone)
        binding.ccp.visibility = View.VISIBLE
        binding.email.editText?.inputType = InputType.TYPE_CLASS_PHONE
        binding.emaillogin.backgroundTintList =
            ContextCompat.getColorStateList(this@RegistrationActivity, R.color.bluegrey)
        binding.emaillogin.setTextColor(
            ContextCompat.getColorStateList(
                this@RegistrationActivity,
                R.color.btnColor
            )
        )
        binding.phonelogin.backgroundTintList =
            ContextCompat.getColorStateList(this@RegistrationActivity, R.color.oranage)
        binding.phonelogin.setTextColor(
            ContextCompat.getColorStateList(
                this@RegistrationActivity,
                R.color.white
            )
        )
    }


    /**
     * When type is true, the dialog shows the date picker with an OK button. When it is false, OK
     * is hidden and the gender buttons each save the choice and close the dialog themselves. The
     * dialog is not cancelable, so only cancel, OK or a gender button closes it.
     */
    fun showDialog(type: Boolean) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dob_gender_alert_view)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val cancel = dialog.findViewById<TextView>(R.id.cancel)
        val title = dialog.findViewById<TextView>(R.id.title)
        val ok = dialog.findViewById<TextView>(R.id.ok)
        val datePicker = dialog.findViewById<DatePicker>(R.id.datePicker)
        val genderView = dialog.findViewById<ConstraintLayout>(R.id.genderView)
        val male = dialog.findViewById<MaterialButton>(R.id.male)
        val female = dialog.findViewById<MaterialButton>(R.id.female)

        // Only allow birth dates of users who are at least 18
        val c2 = Calendar.getInstance()
        // The picker's latest allowed date is this moment moved back 18 years.
        c2.add(Calendar.YEAR, -18)
        datePicker.maxDate = c2.timeInMillis


        if (type) {
            datePicker.visibility = View.VISIBLE
        } else {
            ok.visibility = View.GONE
            title.setText(resources.getString(R.string.whats_your_sex))
            genderView.visibility = View.VISIBLE
        }
        cancel.setOnClickListener { v: View? -> dialog.dismiss() }
        ok.setOnClickListener { v: View? ->
            if (type) {
                // DatePicker months start at zero, hence the +1: day 5, month index 3, year Y
                // gives "5-4-Y".
                val dateStr =
                    datePicker.dayOfMonth.toString() + "-" + (datePicker.month + 1).toString() + "-" + datePicker.year.toString()
                dob = dateStr
                // Order matters: the label is built from the raw d-M-y string before dob is
                // replaced with the server form. Swapping these lines would parse a yyyy-MM-dd
                // value with the dd-MM-yyyy pattern.
                binding.dob.setText(formateDate(dob.toString(), true))
                dob = formateDate(dob.toString(), false)
            } else {
                dialog.dismiss()
            }
            dialog.dismiss()
        }
        male.setOnClickListener { v: View? ->
            male.backgroundTintList =
                ContextCompat.getColorStateList(this@RegistrationActivity, R.color.btnColor)
            male.setTextColor(Color.WHITE)
            female.backgroundTintList =
                ContextCompat.getColorStateList(this@RegistrationActivity, R.color.clickClr)
            female.setTextColor(R.color.btnColor)
            // The stored value is the fixed English word, while the field shows the localized
            // string.
            gender = "Male"
            binding.gender.setText(getString(R.string.male))
            dialog.dismiss()
        }
        female.setOnClickListener { v: View? ->
            female.backgroundTintList =
                ContextCompat.getColorStateList(this@RegistrationActivity, R.color.btnColor)
            female.setTextColor(Color.WHITE)
            male.backgroundTintList =
                ContextCompat.getColorStateList(this@RegistrationActivity, R.color.clickClr)
            male.setTextColor(R.color.btnColor)
            gender = "Female"
            binding.gender.setText(getString(R.string.female))
            dialog.dismiss()
        }
        dialog.show()
    }


    /**
     * Parses a dd-MM-yyyy string; single-digit day and month also parse, as showDialog produces
     * them. It returns either the display form "MMM dd, yyyy" or the server form "yyyy-MM-dd":
     * "5-4-Y" becomes "Apr 05, Y" in an English default locale, or "Y-04-05". Input that does not
     * match makes parse throw ParseException.
     */
    fun formateDate(selectDate: String, isShowInTextField: Boolean): String {

        val dateFormat = SimpleDateFormat("dd-MM-yyyy")
        val parsedDate: Date = dateFormat.parse(selectDate)
        if (isShowInTextField) {
            val fdate = SimpleDateFormat("MMM dd, yyyy")
            return fdate.format(parsedDate)
        } else {
            val sdate = SimpleDateFormat("yyyy-MM-dd")
            return sdate.format(parsedDate)
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which sets the error on that
     * field and focuses it: empty identifier, bad email (text mode only), empty password, empty
     * confirmation, mismatch, then length. Because mismatch comes first, "abc" typed in both
     * fields passes that check and fails the 8-character rule. Only input that passes every check
     * goes on to policyCheckBox.
     */
    fun signUp(view: View) {

        if (binding.email.editText!!.text.length == 0) {
            if (binding.email.editText?.inputType == InputType.TYPE_CLASS_PHONE) {
                binding.email.error = getString(R.string.please_enter_your_number)
                binding.email.requestFocus()
            } else {
                binding.email.error = getString(R.string.please_enter_email_address)
                binding.email.requestFocus()
            }

        } else if (!isEmailValid(binding.email.editText!!.text.toString()) && binding.email.editText?.inputType == InputType.TYPE_CLASS_TEXT) {
            binding.email.error = getString(R.string.please_enter_a_valid_email_address)
            binding.email.requestFocus()

        } else if (binding.password.editText!!.text.length == 0) {
            binding.password.error = getString(R.string.please_enter_your_password)
            binding.password.requestFocus()
        } else if (binding.confirmPassword.editText!!.text.length == 0) {
            binding.confirmPassword.error = getString(R.string.please_confirm_password)
            binding.confirmPassword.requestFocus()
        } else if (binding.password.editText!!.text.toString() != binding.confirmPassword.editText!!.text.toString()) {
            binding.confirmPassword.error = getString(R.string.password_does_not_match)
            binding.confirmPassword.requestFocus()
        } else if (binding.password.editText!!.text.toString().length < 8) {
            binding.password.error = getString(R.string.less_than_eight_charater)
            binding.password.requestFocus()
        } else {
            policyCheckBox("register")
        }

    }

    /**
     * In phone mode the country code is joined directly to the typed number with no separator, so
     * "34" and "600111222" give "34600111222".
     */
    fun registerToApp() {
        var userName = binding.email.editText!!.text.toString()
        if (isNumber) {
            userName = countryCode + binding.email.editText!!.text
        }

        // The progress alert stays up until one of the callbacks dismisses it.
        AlertManger.getInstance().progressBar(this@RegistrationActivity)
        network.getInstance().register(
            this,
            userName,
            binding.password.editText!!.text.toString(),
            dob ?: "",
            gender ?: "",
            registerWith,
            token,
            timeZone.toString(),
            object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    // UI work is posted with runOnUiThread so it runs on the main thread,
                    // whichever thread delivers the callback.
                    runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                        // The cast expects the register call to return an AuthMainModel; any other
                        // type throws ClassCastException.
                        val model: AuthMainModel = data as AuthMainModel
                        SessionManager.getInstance().setAuthUser(this@RegistrationActivity, model)
                        val intent = Intent(
                            this@RegistrationActivity,
                            InitialPetSelectionActivity::class.java
                        )
                        intent.putExtra("fromSplash", true)
                        startActivity(intent)
                        // finish removes this screen, so pressing back on the next screen does not
                        // return here.
                        finish()
                    }
                }

                override fun onError(error: CError) {
                    runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                        // The server's error text is shown in a status dialog, and the form keeps
                        // what the user entered.
                        AlertManger.getInstance()
                            .statusDailog(
                                this@RegistrationActivity,
                                error.message.toString()
                            )
                    }
                }

            }


        )
    }

    fun selectDob(view: View) {
        showDialog(true)
    }

    fun selectGender(view: View) {
        showDialog(false)
    }

    /**
     * These are filled by handleResult just before loginWithSocialMedia, which reads provider,
     * provider_id and name with !!.
     */
    var provider: String? = null
    var provider_id: String? = null
    var name: String? = null

    /**
     * Same policy gate as signUp, which here leads to the Google sign-in intent.
     */
    fun loginWithGmail(view: View) {
        policyCheckBox("gmail")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The Task returned from this call is always completed, no need to attach a listener.
        if (requestCode == RC_SIGN_IN) {
            // Turns the returned intent into the account Task; a sign-in failure comes out as an
            // ApiException inside handleResult.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleResult(task)
        }
    }

    private fun handleResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)!!
            if (account != null) {
                provider = "google"
                // provider_id carries the Google ID token requested in initGmailLogin, not the
                // account id.
                provider_id = account.idToken.toString()
                name = account.displayName ?: ""
                val firstName = account.givenName
                val lastName = account.familyName
                val email = account.email
                val id = account.id
                val photoUrl = account.photoUrl

                // provider, provider_id and name must be set before this call; a missing display
                // name is sent as an empty string.
                loginWithSocialMedia(email.toString());
            }
        } catch (e: ApiException) {
            // A failed sign-in shows the exception text as a long toast, and no request is sent.
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The session is saved, then ContactPermissionActivity opens (a new account from
     * registerToApp picks its pets first).
     */
    private fun loginWithSocialMedia(email: String) {
        AlertManger.getInstance().progressBar(this@RegistrationActivity)
        network.getInstance().loginWithSocial(
            this@RegistrationActivity,
            provider!!,
            provider_id!!,
            name!!,
            email,
            token,
            timeZone.toString(),
            object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                        val model: AuthMainModel = data as AuthMainModel
                        SessionManager.getInstance().setAuthUser(this@RegistrationActivity, model)
                        val intent = Intent(
                            this@RegistrationActivity,
                            ContactPermissionActivity::class.java
                        )
                        intent.putExtra("fromSplash", true)
                        startActivity(intent)
                        finish()
                    }
                }

                override fun onError(error: CError) {
                    runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                        AlertManger.getInstance()
                            .statusDailog(this@RegistrationActivity, error.message.toString())

                    }
                }

            }
        )
    }

    private fun gmailSignIn() {
        // Launches Google's sign-in; the result returns through onActivityResult with RC_SIGN_IN.
        val signInIntent = mGoogleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    fun initGmailLogin() {
        val WEB_CLIENT_ID: String =
            "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"
        // requestIdToken makes the returned account carry an ID token for this web client, which
        // handleResult sends as provider_id; requestEmail adds the address.
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(WEB_CLIENT_ID)
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this@RegistrationActivity, gso)
        // Signing out at once clears any account kept from an earlier sign-in, so the next sign-in
        // asks for an account again.
        mGoogleSignInClient!!.signOut()
    }

    /**
     * type is matched as an exact string: "register" runs registerToApp, "gmail" starts Google
     * sign-in, and any other value does nothing even when the box is ticked. With the box
     * unticked, only the acceptance message is shown and nothing is sent.
     */
    fun policyCheckBox(type: String) {

        if (binding.privacyCheck.isChecked) {
            if (type.equals("register")) {
                registerToApp()
            } else if (type.equals("gmail")) {
                gmailSignIn()
            }

        } else {
            AlertManger.getInstance().statusDailog(
                this,
                "To use Snuffle, please accept the Terms and Conditions"
            )
        }
    }
}
