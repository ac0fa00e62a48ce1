/*
 * Parses an OkHttp reply into a ConfirmJobMainModel with a lenient Gson and reports it to the
 * CallBackListiner. Success is decided by the body's status text rather than by a numeric status
 * code. Every error sent from onResponse carries code 500 and the generic string, whatever the
 * HTTP code was. onFailure passes on the exception's own message instead of a localized string.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.ProviderConfirmJobsModels.ConfirmJobMainModel
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class AllJobRequestsCallback constructor(private val callback: CallBackListiner, private val context: Context) :
    Callback {
    override fun onResponse(call: Call, response: Response) {


        // The body is read once here and the resulting text is reused for logging and parsing.
        val responseData = response.body!!.string()
        Log.d("Response", "$responseData")
        // setLenient lets Gson accept loosely formed JSON, such as unquoted names or single-quoted
        // strings.
        val gson = GsonBuilder().setLenient().create()
        val allJobsMainModel: ConfirmJobMainModel? = gson.fromJsonOrNull(responseData, ConfirmJobMainModel::class.java)
        if (response.code == 200) {
            // The true argument ignores case, so "SUCCESS" and "Success" both count. A null model
            // or a null status fails this check.
            if (allJobsMainModel != null && allJobsMainModel.status.equals("success", true)) {

                callback.onSuccess(allJobsMainModel)
            } else {

                // An HTTP 200 reply without a success status is still sent as CError(500) with the
                // generic message.
                callback.onError(
                    CError(
                        500,
                        context.getString(R.string.we_are_work_on_application)
                    )
                )

            }

        } else if (response.code == 500) {

            callback.onError(
                CError(
                    500, context.getString(R.string.we_are_work_on_application)

                )
            )
        } else {

            // Whatever the status says, a reply that is neither 200 nor 500 reaches the listener
            // as CError(500, generic string).
            if (allJobsMainModel?.status.equals("success")) {


                callback.onError(
                    CError(
                        500, context.getString(R.string.we_are_work_on_application)
                    )
                )
            } else {
                callback.onError(
                    CError(
                        500, context.getString(R.string.we_are_work_on_application)

                    )

                )
            }


        }


    }

    override fun onFailure(call: Call, e: IOException) {

        // The message here is e.message converted with toString, and the code is the exception's
        // hash code.
        if (!SessionManager.getInstance().isConnected(context)) {
            callback.onError(
                CError(
                    e.hashCode(),
                    e.message.toString()

                )
            )


        } else {

            // When connected, the same exception text is sent, under code 500.
            callback.onError(
                CError(

                    500, e.message.toString()
                )
            )
        }

    }
}
