/*
 * Validates the current, new and confirmation password fields of a data-bound form and, once every
 * check passes, sends the current and new password through the shared network singleton. The View
 * overload is the click entry point: it shows the first failing rule in a status dialog, or else
 * calls the no-argument overload, which shows a progress indicator until the callback arrives.
 * Both callback branches switch to the UI thread, dismiss the progress indicator and show the
 * returned message in the same status dialog.
 */
package com.braneria.sniffle.Activities

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.R
import com.braneria.sniffle.databinding.ActivityResetPasswordBinding

class ResetPasswordActivity : AppCompatActivity() {
    /**
     * Set in onCreate; because it is lateinit, any handler that reads it before then throws.
     */
    lateinit var rBinding : ActivityResetPasswordBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rBinding = DataBindingUtil.setContentView(this,R.layout.activity_reset_password)
    }

    fun resetPassword(view : View){
        // Checks run in order and only the first failing one is reported; the all-empty case comes
        // first so a blank form gets one general message.
        if (rBinding.currentPassword.text.toString().isEmpty() &&
            rBinding.newPassword.text.toString().isEmpty() &&
            rBinding.confirmPassword.text.toString().isEmpty()) {
            showAlert(getString(R.string.field_cannot_be_empty))
        }
        else if (rBinding.currentPassword.text.toString().isEmpty()) {
            showAlert(getString(R.string.current_password_cannot_be_empty))
        } else if (rBinding.newPassword.text.toString().isEmpty()) {
            showAlert(getString(R.string.new_password_cannot_be_empty))
        }
        else if (rBinding.newPassword.text.toString().trim().length < 8) {
            showAlert(getString(R.string.new_password_cannot_be_less))
        }
        else if (rBinding.confirmPassword.text.toString().isEmpty()) {
            showAlert(getString(R.string.confirm_new_password_cannot_be_empty))
        } else if (rBinding.confirmPassword.text.toString().trim().length < 8) {
            showAlert(getString(R.string.confirm_new_password_cannot_be_less))
        } else if(!rBinding.newPassword.text.toString().trim().equals(rBinding.confirmPassword.text.toString().trim())){
            showAlert(getString(R.string.password_mismatch))
        }
            else {
            resetPassword()
        }
    }

    fun resetPassword(){
        AlertManger.getInstance().progressBar(this)
        network.getInstance().resetPassword(this,rBinding.currentPassword.text.toString(),rBinding.newPassword.text.toString(),object :CallBackListiner{
            override fun onSuccess(data: Any) {
                runOnUiThread {
                    AlertManger.getInstance().dismissAlert()
                    // Success data is cast to String; data of any other type would throw
                    // ClassCastException here.
                    showAlert(data as String)
                }
            }

            override fun onError(error: CError) {
                runOnUiThread {
                    AlertManger.getInstance().dismissAlert()
                    showAlert(error.message.toString())
                }
            }

        })
    }

    fun showAlert(errorMessage: String) {
        AlertManger.getInstance().statusDailog(this,errorMessage)
    }

    fun back(view: View) {
        onBackPressed()
    }
}
