/*
 * Shows the settings screen. Two switches mirror and write the sound and vibration flags in
 * SessionManager, a label shows the stored language, and click handlers bound from the layout open
 * other screens, social profile links, an external contact page and a privacy dialog. Account
 * deletion takes two steps: the View handler opens a confirmation dialog, and its yes button calls
 * the no-argument deleteAccount, which shows a progress indicator and calls the network singleton.
 * On success the stored auth user is cleared, the login screen is started and this activity
 * finishes; on error only the progress indicator is dismissed.
 */
package com.braneria.sniffle.Activities

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.R
import com.braneria.sniffle.settings.LanguageSettingActivity

class SettingsActivity : AppCompatActivity() {
    lateinit var soundCheck : Switch
    lateinit var vibrationCheck : Switch
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        soundCheck = findViewById(R.id.soundCheck)
        vibrationCheck = findViewById(R.id.vibrationCheck)
        // Switches start unchecked, so only a stored true needs applying; this runs before the
        // listeners are attached, so setting isChecked here writes nothing back.
        if(SessionManager.getInstance().getBoolean(this,"sound")){
            soundCheck.isChecked = true
        }
        if(SessionManager.getInstance().getBoolean(this,"vibration")){
            vibrationCheck.isChecked = true
        }
        // Each toggle writes the new state straight to the session store under the same key read
        // above, so the value persists at once without a separate save step.
        soundCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                SessionManager.getInstance().setBoolean(this,"sound",true)
            }
            else{
                SessionManager.getInstance().setBoolean(this,"sound",false)
            }
        }
        vibrationCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                SessionManager.getInstance().setBoolean(this,"vibration",true)
            }
            else{
                SessionManager.getInstance().setBoolean(this,"vibration",false)
            }
        }
        val tvSelectedLanguage = findViewById<TextView>(R.id.tvSelectedLanguage)
        val language = SessionManager.getInstance().getSelectedLanguage(this)
        tvSelectedLanguage.text = language
    }

    fun back(view: View) {
        onBackPressed()
    }

    fun goToBlockProfiles(view: View) {
        startActivity(Intent(this,BlockedProfilesActivity::class.java))
    }

    fun goToOnBoarding(view: View) {
        val obnclick = Intent(this,OnBoardingActivity::class.java)
        // Passes fromSplash as false so OnBoardingActivity receives an explicit value for this
        // launch path.
        obnclick.putExtra("fromSplash",false)
        startActivity(obnclick)
    }

    fun facebookProfile(view : View) {
        // Each social handler passes a web URL together with an app package name to
        // SessionManager.shareAppLink, which decides how the link is opened.
        SessionManager.getInstance().shareAppLink("https://www.facebook.com/exampleapp/","com.facebook.katana",this)
    }

    fun instagramProfile(view : View) {
        SessionManager.getInstance().shareAppLink("https://www.instagram.com/exampleapp/","com.instagram.android",this)

    }

    fun twitterProfile(view : View) {
        SessionManager.getInstance().shareAppLink("https://twitter.com/exampleapp","com.twitter.android",this)

    }

    fun youtubeChannel(view: View) {
        SessionManager.getInstance().shareAppLink("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID","com.google.android.youtube",this)
    }

    fun deleteAccountDailog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Non-cancelable, so neither the back button nor an outside touch closes it; only cancel
        // or yes does.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.delete_account_alert)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val cancel = dialog.findViewById<TextView>(R.id.cancel)
        val yes = dialog.findViewById<TextView>(R.id.yes)
        cancel.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        yes.setOnClickListener(View.OnClickListener {
            // The request starts before this dialog is dismissed; the progress indicator shown by
            // deleteAccount is a separate alert managed by AlertManger.
            deleteAccount()
            dialog.dismiss()
        })
        dialog.show()
    }

    fun deleteAccount(view: View) {
        deleteAccountDailog()
    }

    fun deleteAccount(){
        AlertManger.getInstance().progressBar(this)
        network.getInstance().deleteAccount(this,object : CallBackListiner{
            override fun onSuccess(data: Any) {
                runOnUiThread {
                    AlertManger.getInstance().dismissAlert()
                    // The auth user is cleared before LoginActivity starts, and finish removes
                    // this screen from the back stack.
                    SessionManager.getInstance().setAuthUser(this@SettingsActivity, null)
                    startActivity(Intent(this@SettingsActivity,LoginActivity::class.java))
                    finish()
                }
            }

            override fun onError(error: CError) {
                runOnUiThread {
                    // Errors only dismiss the progress indicator; no message is shown and the
                    // session is kept.
                    AlertManger.getInstance().dismissAlert()
                }
            }
        })
    }

    fun goToContact(view: View) {
        val contactUsURL = Uri.parse("https://app.example/?splashclear=showmethemoney")
        // Sent as ACTION_VIEW, so the system picks the app that handles the URL; startActivity
        // throws ActivityNotFoundException if none does.
        val contactUS = Intent(Intent.ACTION_VIEW,contactUsURL)
        startActivity(contactUS)
    }

    fun privacyPolicy(view: View) {
        AlertManger.getInstance().privacyAlert(this)

    }

    fun titktokProfile(view: View) {
        SessionManager.getInstance().shareAppLink("https://www.tiktok.com/@exampleapp","com.google.android.youtube",this)

    }

    fun goToLanguage(view: View) {
        startActivity(Intent(this, LanguageSettingActivity::class.java))
    }
}
