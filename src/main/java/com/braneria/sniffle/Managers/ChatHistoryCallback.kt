/*
 * Parses an OkHttp reply into a ProfileMainModel and reports it to the CallBackListiner. The whole
 * of onResponse runs inside a single try, so any exception ends as CError(500) with the generic
 * string. Success needs HTTP 200 and also status_code 200 in the body. Error branches other than
 * 500 use the body's message without a fallback. onFailure uses SessionManager to choose between a
 * no-connection message and a generic one.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.ProfileModels.ProfileMainModel
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ChatHistoryCallback constructor(private val callback: CallBackListiner, private val context: Context) :
    Callback {
    override fun onResponse(call: Call, response: Response) {

        // The try also wraps the listener's onSuccess and onError calls, so an exception thrown
        // there is caught too, and the listener is then sent an error for this response.
        try {

            // A missing body makes !! throw, and the catch below handles that. Otherwise the
            // single read of the body is logged and then parsed.
            val responseData = response.body!!.string()
            Log.d("Response", "$responseData")
            val gson = GsonBuilder().create()
            // A malformed body throws here. An empty body can yield null, and then the property
            // access on the next line throws. Either way the catch handles it.
            val profileModel = gson.fromJson(
                responseData,
                ProfileMainModel::class.java
            )
            if (response.code == 200) {
                // HTTP 200 with status_code 200 is the only path to onSuccess.
                if (profileModel.status_code == 200) {
                    callback.onSuccess(profileModel)
                } else {
                    // If the body has no message, !! throws, and the catch turns this case into
                    // CError(500, generic string) instead of 301.
                    callback.onError(
                        CError(
                            301, profileModel.message!!
                        )
                    )
                }

            } else if (response.code == 500) {

                // HTTP 500 ignores the body and uses the generic string.
                callback.onError(
                    CError(
                        500,
                        context.getString(R.string.we_are_work_on_application)
                    )
                )
            } else {

                // Other codes give 302 with the body's message. A missing message likewise ends in
                // the catch as code 500.
                callback.onError(
                    CError(
                        302, profileModel.message!!
                    )
                )

            }

        } catch (exception: Exception) {
            // Unreadable or incomplete responses are reported to the listener as an error
            callback.onError(
                CError(
                    500,
                    context.getString(R.string.we_are_work_on_application)
                )
            )
        }


    }

    override fun onFailure(call: Call, e: IOException) {

        // The code is the exception's hash code, not an HTTP status, and it comes with the
        // no-connection string.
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
