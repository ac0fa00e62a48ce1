/*
 * Starts password recovery. It checks that an email was entered and asks the server to send a
 * reset code. On success it shows the server's message and opens VerifyEmailActivity, passing the
 * email on so that screen can resend the code.
 */
package com.braneria.sniffle.Activities.ForgotPassword

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.ForgotPasswordModels.ForgatPasswordStatusModel
import com.braneria.sniffle.R
import com.braneria.sniffle.databinding.ActivityRequestForgotPasswordBinding

class RequestForgotPasswordActivity : AppCompatActivity() {
    lateinit var binding: ActivityRequestForgotPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_request_forgot_password)

        binding.sendForgotPasswordRequest.setOnClickListener {
            requestPasswordRecover()
        }

        binding.backToLogin.setOnClickListener {
            onBackPressed()
        }
    }

    fun requestPasswordRecover(){
        // Only emptiness is checked here; any non-empty text is sent as typed.
        if (binding.emailId.text.length==0){
            binding.emailId.setError(getString(R.string.please_enter_email_address))
            binding.emailId.requestFocus()
        }
        else{
            // The progress dialog is dismissed in both callbacks, so every outcome of the request
            // closes it.
            AlertManger.getInstance().progressBar(this)
            network.getInstance().requestForgotPassword(this,binding.emailId.text.toString(),object:
                CallBackListiner {
                override fun onSuccess(data: Any) {
                    runOnUiThread{
                        AlertManger.getInstance().dismissAlert()
                        // Assumes the success payload is a ForgatPasswordStatusModel; any other
                        // type makes this cast throw a ClassCastException.
                        val forgotData = data as ForgatPasswordStatusModel
                        Toast.makeText(this@RequestForgotPasswordActivity, forgotData.message, Toast.LENGTH_LONG).show()
                        // The email is read from the field when the callback runs, not when the
                        // request was sent.
                        val intent = Intent(this@RequestForgotPasswordActivity, VerifyEmailActivity::class.java).putExtra("emailAddress",binding.emailId.text.toString())
                        startActivity(intent)
                    }

                }

                override fun onError(error: CError) {
                    runOnUiThread{
                        AlertManger.getInstance().dismissAlert()
                        AlertManger.getInstance().statusDailog(this@RequestForgotPasswordActivity, error.message.toString())
                    }

                }

            })
        }

    }
}
