/*
 * Runs the sign-in screen: it checks the e-mail or phone field and the password, then requires the
 * privacy checkbox before starting either a password login or a Google account sign-in. Both paths
 * send the credentials with the push-messaging token and device time zone through the network
 * singleton. On success they store the returned auth model in SessionManager and pick the next
 * screen. Shared fields carry state between steps: isNumber and countryCode decide how the
 * identifier is built, and provider, provider_id and name are filled by the Google result before
 * the social login reads them. onCreate must run initGmailLogin before any Google sign-in, and the
 * token arrives asynchronously, so it may still be empty when a login is sent.
 */
package com.braneria.sniffle.Activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.braneria.sniffle.Activities.ForgotPassword.RequestForgotPasswordActivity
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.UserAuthModel.AuthMainModel
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.TermsAndConditionsText
import com.braneria.sniffle.databinding.ActivityLoginBinding

import java.util.TimeZone

/**
 * True when the text has the form of an e-mail address.
 */
fun isEmailValid(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

/**
 * Button handlers take a View because the layout binds them by name; each one either switches the
 * input mode, validates or opens another screen.
 */
class LoginActivity : AppCompatActivity() {

    lateinit var binding: ActivityLoginBinding
    // True while the identifier field is in phone mode; set only by loginWithPhone and
    // loginWithEmail, and read by signInToApp.
    var isNumber = false
    // Digits of the picker's selected code, joined directly before the typed number with no
    // separator.
    lateinit var countryCode: String
    lateinit var gso: GoogleSignInOptions
    lateinit var mGoogleSignInClient : GoogleSignInClient
    // Request code passed to startActivityForResult and matched in onActivityResult to find the
    // Google sign-in result.
    val RC_SIGN_IN = 1
    // JVM getter renamed so it doesn't clash with getToken()
    @get:JvmName("getToken_2")
    var token = ""
    // Zone ID of the device default time zone, such as "Europe/Paris", sent with both kinds of
    // login.
    var timeZone = ""
    // These three stay null until a Google account result arrives; loginWithSocialMedia asserts
    // provider and provider_id are non-null, so it must only run after handleResult sets them.
    var provider:String? = null
    var provider_id:String? = null
    var name:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)

        // The session store is initialized before the setBoolean calls below use it.
        SessionManager.getInstance().initialize(this)
        countryCode = binding.ccp.selectedCountryCode
        timeZone = TimeZone.getDefault().id

        Log.d("countryCode",countryCode)

        // Keeps countryCode in step with the picker so a later phone login uses the current
        // selection.
        binding.ccp.setOnCountryChangeListener {
            countryCode = binding.ccp.selectedCountryCode
            Log.d("countryCode",countryCode)
        }

        binding.ccp.setAutoDetectedCountry(true)


        // Sound and vibration are set to true each time this screen is created, which replaces any
        // values stored earlier.
        SessionManager.getInstance().setBoolean(this@LoginActivity, "sound", true)
        SessionManager.getInstance().setBoolean(this@LoginActivity, "vibration", true)

        // Editing a field hides its error right away, so an old validation message does not stay
        // visible after the user corrects the input.
        binding.email.editText?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.email.isErrorEnabled = false
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
        binding.password.editText?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.password.isErrorEnabled = false
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })

        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/privacy-policy/")))

            }
        }

        val clickableSpan3 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/terms-of-service/")))

            }
        }
        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/cookies/")))
            }
        }

        // Any failure while building the terms text is only logged, so onCreate still reaches the
        // sign-in setup below.
        try {
            TermsAndConditionsText(this,binding).setupClickableText()

        }catch (e: Exception){
            Log.i("elang","elang error text "+e.message)
        }

        // mGoogleSignInClient is lateinit, so this call has to come before gmailSignIn can run.
        initGmailLogin()
        getToken()

    }

    // The token is fetched asynchronously. Until the listener runs, or if the fetch fails, token
    // keeps its empty initial value, and that empty value is what a login sends.
    fun getToken(){
        FirebaseApp.initializeApp(this)
        FirebaseMessaging.getInstance().subscribeToTopic("/topics/snuffle")
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener<String> { task ->
            if (!task.isSuccessful) {
                Log.d("FCMTOKEN", "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }

            // Get new FCM registration token
            token = task.result as String
            Log.d("token", token)
        })
    }

    // Clears the field so text typed in phone mode is not sent as an e-mail, then highlights the
    // e-mail button and dims the phone button.
    fun loginWithEmail(view: View) {
        isNumber = false
        binding.email.editText?.text?.clear()
        binding.ccp.visibility = View.GONE
        binding.email.hint = getString(R.string.email)
        binding.email.editText?.inputType = InputType.TYPE_CLASS_TEXT
        binding.emaillogin.setBackgroundTintList(ContextCompat.getColorStateList(this,R.color.oranage))
        binding.emaillogin.setTextColor(ContextCompat.getColorStateList(this,R.color.white))
        binding.phonelogin.setBackgroundTintList(ContextCompat.getColorStateList(this,R.color.bluegrey))
        binding.phonelogin.setTextColor(ContextCompat.getColorStateList(this,R.color.btnColor))
    }


    // Mirrors loginWithEmail: it shows the country picker, switches the keyboard to phone input
    // and swaps the button colors.
    fun loginWithPhone(view: View) {
        isNumber = true
        binding.email.editText?.text?.clear()
        binding.ccp.visibility = View.VISIBLE
        binding.email.hint = getString(R.string.phone)
        binding.email.editText?.inputType = InputType.TYPE_CLASS_PHONE
        binding.emaillogin.setBackgroundTintList(ContextCompat.getColorStateList(this,R.color.bluegrey))
        binding.emaillogin.setTextColor(ContextCompat.getColorStateList(this,R.color.btnColor))
        binding.phonelogin.setBackgroundTintList(ContextCompat.getColorStateList(this,R.color.oranage))
        binding.phonelogin.setTextColor(ContextCompat.getColorStateList(this,R.color.white))

    }

    fun signUp(view: View) {
        startActivity(Intent(this@LoginActivity, RegistrationActivity::class.java))
    }

    // Checks run in order and stop at the first failure, which shows an error and focuses that
    // field. For example, in phone mode with "12345" and password "abc", the e-mail pattern is
    // skipped because it applies only when inputType is exactly TYPE_CLASS_TEXT, and the
    // 3-character password fails the 8-character minimum. Only when every check passes does the
    // login go on to the checkbox gate.
    fun login(view: View) {
        if(binding.email.editText!!.text.isEmpty()){
            if (binding.email.editText?.inputType == InputType.TYPE_CLASS_PHONE) {
                binding.email.error = getString(R.string.please_enter_your_number)
                binding.email.requestFocus()
            }else{
                binding.email.error = getString(R.string.please_enter_email_address)
                binding.email.requestFocus()
            }
        }else if(!isEmailValid(binding.email.editText!!.text.toString()) && binding.email.editText?.inputType == InputType.TYPE_CLASS_TEXT){
            binding.email.error = getString(R.string.enter_valid_email)
            binding.email.requestFocus()
        }else if(binding.password.editText!!.text.isEmpty()){
            binding.password.error = getString(R.string.please_enter_your_password)
            binding.password.requestFocus()
        }else if(binding.password.editText!!.text.toString().length < 8){
            binding.password.error = getString(R.string.less_than_eight_charater)
            binding.password.requestFocus()
        }else {
            policyCheckBox("login")

        }

    }

    // In phone mode the identifier is countryCode followed by the typed digits, so "44" and
    // "7700900123" become "447700900123". In e-mail mode the text is sent unchanged.
    fun signInToApp() {
        var emailOrNumber = binding.email.editText!!.text.toString()
        if (isNumber) {
            emailOrNumber = countryCode + binding.email.editText!!.text
        }
        // The progress dialog shown here is dismissed in both callbacks, whether the login
        // succeeds or fails.
        AlertManger.getInstance().progressBar(this@LoginActivity)
        network.getInstance()
            .login(this@LoginActivity, emailOrNumber, binding.password.editText!!.text.toString(),token,timeZone.toString(), object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    // UI work is posted to the main thread because the callback may arrive on
                    // another thread.
                    runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                        val authModel = data as AuthMainModel
                        SessionManager.getInstance().setAuthUser(this@LoginActivity, authModel)
                        // Only the exact stored string "True" leads to MainActivity. Any other
                        // value, including none, opens ContactPermissionActivity with fromSplash
                        // set. Either way finish() takes this screen off the back stack.
                        if(SessionManager.getInstance().getStrings(this@LoginActivity,"isLoginOnTime") == "True"){
                            startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                            finish()
                        }else {

                            val intent = Intent(this@LoginActivity, ContactPermissionActivity::class.java)
                            intent.putExtra("fromSplash",true)
                            startActivity(intent)
                            finish()

                        }

                    }
                }

                override fun onError(error: CError) {
                    runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                        // The server's error message is shown in a dialog and the user stays on
                        // this screen.
                        AlertManger.getInstance().statusDailog(this@LoginActivity, error.message.toString())
                    }

                }

            })
    }

    // Google sign-in goes through the same privacy-checkbox gate as password login.
    fun loginWithGmail(view: View) {
        policyCheckBox("gmail")

    }

    fun forgotPassword(view: View) {
        startActivity(Intent(this@LoginActivity, RequestForgotPasswordActivity::class.java))

    }

    // Results with any other request code are ignored here.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleResult(task)
        }
    }

    // getResult throws ApiException when Google sign-in fails or is cancelled, and the exception
    // text is then shown as a toast. On success the provider, the account ID and the display name
    // are stored in fields, and the account e-mail becomes the login identifier.
    private fun handleResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)!!
            if (account !=null) {
                provider = "google"
                provider_id = account!!.id.toString()
                name = account!!.displayName
                val fname = account!!.givenName
                val lname = account!!.familyName
                val mail = account!!.email
                val pid = account!!.id
                val pPic = account!!.photoUrl

                loginWithSocialMedia(account!!.email.toString())
            }
        } catch (e: ApiException) {
            Toast.makeText(this@LoginActivity, e.toString(), Toast.LENGTH_LONG).show()
        }
    }

    // A missing display name is sent as an empty string. Success and error handling match
    // signInToApp, including the choice of the next screen.
    private fun loginWithSocialMedia(email:String) {
        AlertManger.getInstance().progressBar(this@LoginActivity)
        network.getInstance()
            .loginWithSocial(this@LoginActivity, provider!!,provider_id!!,name ?: "",email,token,timeZone.toString(), object : CallBackListiner {
                override fun onSuccess(data: Any) {
                    runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                        val authModel = data as AuthMainModel
                        SessionManager.getInstance().setAuthUser(this@LoginActivity, authModel)
                        if(SessionManager.getInstance().getStrings(this@LoginActivity,"isLoginOnTime") == "True"){
                            startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                            finish()
                        }else {

                            val intent = Intent(this@LoginActivity, ContactPermissionActivity::class.java)
                            intent.putExtra("fromSplash",true)
                            startActivity(intent)
                            finish()

                        }

                    }
                }

                override fun onError(error: CError) {
                    runOnUiThread {
                        AlertManger.getInstance().dismissAlert()
                        AlertManger.getInstance().statusDailog(this@LoginActivity, error.message.toString())
                    }

                }

            })
    }

    // The chooser's result returns through onActivityResult with RC_SIGN_IN.
    private fun gmailSignIn() {
        val signInIntent = mGoogleSignInClient.getSignInIntent()
        startActivityForResult(signInIntent, RC_SIGN_IN)

    }

    // Builds the Google sign-in client to request an ID token and the e-mail address. It then
    // signs out so a cached account is not silently reused when the next sign-in intent starts.
    fun initGmailLogin() {
        // Configure sign-in to request the user's ID, email address, and basic profile. ID and
        // basic profile are included in DEFAULT_SIGN_IN.
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        mGoogleSignInClient.signOut()
    }

    // When the box is checked, "login" starts the password login and "gmail" starts Google
    // sign-in; any other type does nothing. When it is unchecked, a dialog asks the user to accept
    // the terms and no login starts.
    fun policyCheckBox(type:String){
        if(binding.privacyCheck.isChecked){
            if(type =="login"){
                signInToApp()
            }else if(type =="gmail"){
                gmailSignIn()
            }
        }else{
            AlertManger.getInstance().statusDailog(this@LoginActivity,getString(R.string.accept_terms_conditon))
        }

    }
}
