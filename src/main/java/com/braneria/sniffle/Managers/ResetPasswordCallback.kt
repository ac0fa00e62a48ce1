/*
 * Turns the reply to a password change into exactly one CallBackListiner call: onSuccess with the
 * server's message, or onError with a CError. The body is read, logged and parsed leniently with
 * Gson. A parse failure becomes a null model, which the branches below must allow for. onFailure
 * covers requests that got no reply and uses SessionManager's connectivity check to pick the
 * message.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.SuccessResponseModel
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Hands the server's message (a String) to the listener once the password is changed; a wrong
 * current password arrives as a status_code other than 200 with the message to show.
 */
class ResetPasswordCallback(private val callback: CallBackListiner, private val context: Context): Callback {
    override fun onResponse(call: Call, response: Response) {
        // OkHttp bodies can be read only once, so the text is kept for both the log and the parse.
        val json = response.body!!.string()
        Log.d("Response", json)
        val mResponse: SuccessResponseModel? = try {
            GsonBuilder().setLenient().create().fromJson(json, SuccessResponseModel::class.java)
        } catch (e: Exception) {
            null
        }
        // A 200 reply whose status_code is not 200 falls to the last branch and is reported with
        // code 401.
        if (response.code == 200 && mResponse != null && mResponse.status_code == 200) {
            callback.onSuccess(mResponse.message)
        } else if (response.code == 500) {
            (callback.onError(CError(500, context.getString(R.string.we_are_work_on_application))))
        } else {
            // Other codes report 401 with the server's message when there is one.
            if (mResponse != null && mResponse.message != null) {
                callback.onError(CError(401, mResponse.message))
            } else {
                (callback.onError(CError(500, context.getString(R.string.we_are_work_on_application))))
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        if (!SessionManager.getInstance().isConnected(context)) {
            (callback.onError(e.hashCode().let {
                CError(
                    it,
                    context.getString(R.string.no_internet_connection)
                )
            }))
        } else {
            (callback.onError(CError(500, context.getString(R.string.we_are_work_on_application))))
        }
    }
}
