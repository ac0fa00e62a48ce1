/*
 * Lets the user set a new password, sending it to the server together with the pin token received
 * as an Intent extra. The submit button has two modes, chosen by comparing its label with the
 * proceed_to_login string. Before a successful update, a tap validates both fields and calls
 * createNewPassword. After onSuccess relabels the button, a tap opens LoginActivity instead.
 */
package com.braneria.sniffle.Activities.ForgotPassword

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.braneria.sniffle.Activities.LoginActivity
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.R
import com.braneria.sniffle.databinding.ActivityCreateNewPasswordBinding

class CreateNewPasswordActivity : AppCompatActivity() {
    lateinit var binding: ActivityCreateNewPasswordBinding

    /**
     * Stays "" if the pinToken extra is absent. A null from getStringExtra is stored as null, and
     * pinToken.toString() then yields the text "null".
     */
    var pinToken: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_create_new_password)


        if (intent.hasExtra("pinToken")){
            pinToken = intent.getStringExtra("pinToken")
        }


        binding.submitNewPassword.setOnClickListener {
            // After a successful update the same button leads back to the login screen
            if (binding.submitNewPassword.text != getString(R.string.proceed_to_login)){
                // The checks run in order and stop at the first failure, so only one field shows
                // an error at a time. For example, "abc" fails the length check (3 < 8), while
                // "abcdefgh" and "abcdefgx" pass it and then fail the match check on the retyped
                // field.
                if (binding.newPassword.text.toString().length == 0){
                    binding.newPassword.setError(getString(R.string.please_enter_your_password))
                    binding.newPassword.requestFocus()
                }
                else if (binding.newPassword.text.toString().length < 8){
                    binding.newPassword.setError(getString(R.string.less_than_eight_charater))
                    binding.newPassword.requestFocus()
                }
                else if (binding.reTypePassword.text.toString().length == 0){
                    binding.reTypePassword.setError(getString(R.string.please_confirm_password))
                    binding.reTypePassword.requestFocus()
                }
                else if (binding.newPassword.text.toString() != binding.reTypePassword.text.toString()){
                    binding.reTypePassword.setError(getString(R.string.password_does_not_match))
                    binding.reTypePassword.requestFocus()
                }
                else{
                    createNewPassword()
                }
            }
            else{

                // With FLAG_ACTIVITY_CLEAR_TOP, if a LoginActivity is already in the task, the
                // activities above it are cleared, including this flow's screens.
                val intent = Intent(this, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }

        }

        // Finishes only this screen; the user returns to whatever activity started it.
        binding.cancelNewPassword.setOnClickListener {
            finish()
        }

        binding.cNPBackToLogin.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Shows a progress dialog, then sends the token and the new password. Both callbacks dismiss
     * the dialog before touching views, and they do so inside runOnUiThread.
     */
    fun createNewPassword(){
        AlertManger.getInstance().progressBar(this)
        network.getInstance().createNewPassword(this,pinToken.toString(),binding.newPassword.text.toString(),object:
            CallBackListiner{
            override fun onSuccess(data: Any) {
                runOnUiThread{
                    AlertManger.getInstance().dismissAlert()
                    // Switches the screen into a confirmation state: inputs and cancel are hidden,
                    // and the relabelled button routes the next tap to the login branch.
                    binding.createNewPasswordTitle.setText(getString(R.string.password_updated))
                    binding.createNewPasswordDescription.setText(getString(R.string.password_updated_description))
                    binding.submitNewPassword.setText(getString(R.string.proceed_to_login))
                    binding.newPasswordTitle.visibility = View.GONE
                    binding.newPassword.visibility = View.GONE
                    binding.reTypePasswordTitle.visibility = View.GONE
                    binding.reTypePassword.visibility = View.GONE
                    binding.cancelNewPassword.visibility = View.GONE

                }
            }

            // The input fields stay visible and filled, so the user can change them and submit
            // again.
            override fun onError(error: CError) {
                runOnUiThread{
                    AlertManger.getInstance().dismissAlert()
                    AlertManger.getInstance().statusDailog(this@CreateNewPasswordActivity, error.message.toString())
                }
            }

        })
    }
}
