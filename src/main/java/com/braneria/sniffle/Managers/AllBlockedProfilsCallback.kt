/*
 * Turns an OkHttp reply into a ProfileMainModel and reports it to the CallBackListiner. Unlike the
 * status checks that follow it, an unusable body is handled first and ends the method early. The
 * remaining branches map HTTP 200, 500 and all other codes to onSuccess or to a CError. onFailure
 * uses SessionManager's connectivity check to choose between a no-connection message and a generic
 * one.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.ProfileModels.ProfileMainModel
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class AllBlockedProfilsCallback constructor(private val callback: CallBackListiner, private val context: Context) :
    Callback {
    override fun onResponse(call: Call, response: Response) {


        // The body can be read only once, so this single string feeds both the log and the parser.
        val responseData = response.body!!.string()
        Log.d("Response", "$responseData")
        val gson = GsonBuilder().create()
        val profileModel = gson.fromJsonOrNull(responseData, ProfileMainModel::class.java)
        // When no model comes back, the raw HTTP code is reported. For example, HTTP 502 gives
        // CError(502, generic string) rather than 302.
        if (profileModel == null) {
            callback.onError(
                CError(
                    response.code,
                    context.getString(R.string.we_are_work_on_application)
                )
            )
            // Returning here means profileModel is non-null in every branch below.
            return
        }
        if (response.code == 200) {
            // HTTP 200 alone is not enough. The body's status_code must also be 200, or the result
            // is 301 with the body's message or the generic string.
            if (profileModel.status_code == 200) {
                callback.onSuccess(profileModel)
            } else {
                callback.onError(
                    CError(
                        301, profileModel.message ?: context.getString(R.string.we_are_work_on_application)
                    )
                )
            }

        } else if (response.code == 500) {

            // Code 500 never uses the body's message.
            callback.onError(
                CError(
                    500,
                    context.getString(R.string.we_are_work_on_application)
                )
            )
        } else {

            // All other codes become 302. For example, HTTP 403 with message "denied" gives
            // CError(302, "denied").
            callback.onError(
                CError(
                    302, profileModel.message ?: context.getString(R.string.we_are_work_on_application)
                )
            )

        }


    }

    override fun onFailure(call: Call, e: IOException) {

        // When there is no connection, the code is the exception's hash code and the message is
        // the no-connection string.
        if (!SessionManager.getInstance().isConnected(context)) {
            callback.onError(
                CError(
                    e.hashCode(), context.getString(R.string.no_internet_connection)

                )
            )


        } else {

            // When connected, the failure is reported as a server error, code 500.
            callback.onError(
                CError(
                    500,
                    context.getString(R.string.we_are_work_on_application)
                )
            )
        }

    }
}
