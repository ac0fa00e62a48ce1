/*
 * Checks the reset code the user typed into pinView and, on success, passes that same code as
 * pinToken to CreateNewPasswordActivity. The email from the previous screen is kept only for the
 * resend button, which repeats requestForgotPassword without leaving this screen. A text watcher
 * recolours the verify button as the user types.
 */
package com.braneria.sniffle.Activities.ForgotPassword

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.ForgotPasswordModels.ForgatPasswordStatusModel
import com.braneria.sniffle.R
import com.braneria.sniffle.databinding.ActivityVerifyEmailBinding

class VerifyEmailActivity : AppCompatActivity() {
    lateinit var binding:ActivityVerifyEmailBinding
    /**
     * Stays null if the extra is absent; emailAddress.toString() then sends the text "null".
     */
    var emailAddress:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_verify_email)

        if (intent.hasExtra("emailAddress")){
            emailAddress = intent.getStringExtra("emailAddress")
        }

        binding.verifyCode.setOnClickListener {
            verifyToken()
        }

        // Closes only this screen, returning to the email request screen if it is still on the
        // back stack.
        binding.verifyBackToLogin.setOnClickListener {
            finish()
        }

        // Reuses the same server call as the request screen; on success it only shows the returned
        // message and stays here.
        binding.resendCode.setOnClickListener {
            AlertManger.getInstance().progressBar(this)
            network.getInstance().requestForgotPassword(this,emailAddress.toString() ,object:
                CallBackListiner {
                override fun onSuccess(data: Any) {
                    runOnUiThread{
                        AlertManger.getInstance().dismissAlert()
                        val forgotData = data as ForgatPasswordStatusModel
                        Toast.makeText(this@VerifyEmailActivity, forgotData.message, Toast.LENGTH_LONG).show()
                    }
                }

                override fun onError(error: CError) {
                    runOnUiThread{
                        AlertManger.getInstance().dismissAlert()
                        AlertManger.getInstance().statusDailog(this@VerifyEmailActivity, error.message.toString())
                    }
                }

            })
        }

        binding.pinView.addTextChangedListener( object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // count is the number of characters just inserted, so the tint follows the latest edit
            // rather than the total length. Typing "123" gives count 1 (btnColor); deleting the
            // last digit gives count 0 (disabled colour) even though "12" remains. Only the tint
            // changes; the button stays clickable.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (count > 0){
                    binding.verifyCode.setBackgroundTintList(ContextCompat.getColorStateList(this@VerifyEmailActivity,R.color.btnColor))
                }
                else{
                    binding.verifyCode.setBackgroundTintList(ContextCompat.getColorStateList(this@VerifyEmailActivity,R.color.dissableButtonColor))
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        } )
    }

    fun verifyToken(){
        // Only an empty pin is rejected; a pin shorter than six digits is still sent.
        if (binding.pinView.text.toString().length == 0){
            Toast.makeText(this, "Please Enter six digit token", Toast.LENGTH_LONG).show()
        }
        else {
            AlertManger.getInstance().progressBar(this)
            network.getInstance().verifyForgotPasswordToken(this, binding.pinView.text.toString(), object :
                CallBackListiner {
                override fun onSuccess(data: Any) {
                    runOnUiThread{
                        AlertManger.getInstance().dismissAlert()
                        // Passes on the code read from pinView now. CreateNewPasswordActivity
                        // sends it back to the server with the new password, so the token travels
                        // through both screens unchanged.
                        startActivity(
                            Intent(
                                this@VerifyEmailActivity,
                                CreateNewPasswordActivity::class.java
                            ).putExtra("pinToken", binding.pinView.text.toString())
                        )
                    }
                }

                // On error the entered pin is kept, so the user can edit it or resend the code.
                override fun onError(error: CError) {
                    runOnUiThread{
                        AlertManger.getInstance().dismissAlert()
                        AlertManger.getInstance().statusDailog(this@VerifyEmailActivity, error.message.toString())
                    }
                }

            })
        }

    }
}
