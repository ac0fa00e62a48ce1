/*
 * Receives the result of a request that returns a ProfileMainModel for the EditProfile screen. On
 * success it raises isProfileChange and then, on the UI thread, clears imagesFileArray, dismisses
 * the alert and writes the first returned user into the stored auth user before finishing the
 * screen. On error it dismisses the alert and shows the error text in a status dialog.
 */
package com.braneria.sniffle.Fragments

import com.braneria.sniffle.Activities.isProfileChange
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.ProfileModels.ProfileMainModel

class AddProfileCallback(private val profile: EditProfile) : CallBackListiner {
    override fun onSuccess(data: Any) {
        // Set on the callback's own thread, before the UI block is queued, so the flag is already
        // true when that block runs.
        isProfileChange = true
        profile.runOnUiThread {
            profile.imagesFileArray.clear()
            // onSuccess expects a ProfileMainModel; any other type makes this cast throw.
            data as ProfileMainModel
            AlertManger.getInstance().dismissAlert()
            val authModel = SessionManager.getInstance().getAuthUser(profile)
            // A null users or data leaves profileMain null, and an empty list makes first() throw;
            // a null authModel is still passed to setAuthUser.
            authModel?.profileMain = data.users?.data?.first()
            SessionManager.getInstance().setAuthUser(profile, authModel)
            // The Profile tab loads the saved profile again when it shows next.
            SessionManager.getInstance().isPublicCall = true

            // Finishing comes after the session update, so the screen that resumes reads the new
            // profile.
            profile.finish()

        }
    }


    override fun onError(error: CError) {
        profile.runOnUiThread {
            AlertManger.getInstance().dismissAlert()
            // toString turns a null message into the text "null".
            AlertManger.getInstance().statusDailog(profile, error.message.toString())
        }
    }


}
