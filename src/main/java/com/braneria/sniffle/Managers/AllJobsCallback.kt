/*
 * Parses an OkHttp reply into an AllJobsMainModel with a lenient Gson and reports the result to
 * the CallBackListiner. Success requires HTTP 200 and a status of "success", compared without
 * regard to case. For codes other than 200 and 500, the server's own message is passed through
 * when there is one. onFailure reports the exception's message, with the code chosen by the
 * connectivity check.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.AllJobsMainModel
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class AllJobsCallback constructor(private val callback: CallBackListiner, private val context: Context) :
    Callback {
    override fun onResponse(call: Call, response: Response) {


        // OkHttp bodies are single-read, so the text is captured once and then logged under its
        // own tag.
        val responseData = response.body!!.string()
        Log.d("Response getAllJobs", "$responseData")
        // Lenient parsing tolerates loosely formed JSON, such as unquoted names.
        val gson = GsonBuilder().setLenient().create()
        val allJobsMainModel: AllJobsMainModel? = gson.fromJsonOrNull(responseData, AllJobsMainModel::class.java)
        if (response.code == 200) {
            // A null model or a status other than "success" in any letter case sends the flow to
            // the error branch.
            if (allJobsMainModel != null && allJobsMainModel.status.equals("success", true)) {

                callback.onSuccess(allJobsMainModel)

            } else {

                // HTTP 200 without success is reported as 500 with the generic string.
                callback.onError(
                    CError(
                        500,
                        context.getString(R.string.we_are_work_on_application)
                    )
                )

            }

        } else if (response.code == 500) {

            // HTTP 500 never shows the body's message.
            callback.onError(
                CError(
                    500,
                    context.getString(R.string.we_are_work_on_application)
                )
            )
        } else {

            // Other codes pass the server's message under code 401. For example, HTTP 403 with
            // message "Token expired" gives CError(401, "Token expired").
            if (allJobsMainModel != null && allJobsMainModel.message != null) {
                callback.onError(
                    CError(
                        401,
                        allJobsMainModel.message
                    )
                )
            } else {
                // If there is no model or no message, the fallback is CError(500, generic string).
                callback.onError(
                    CError(
                        500,
                        context.getString(R.string.we_are_work_on_application)
                    )
                )
            }

        }

    }

    override fun onFailure(call: Call, e: IOException) {

        // The code is the exception's hash code and the message is the exception's text.
        if (!SessionManager.getInstance().isConnected(context)) {
            callback.onError(
                CError(
                    e.hashCode(),
                    e.message.toString()
                )
            )


        } else {

            // When connected, the exception text is sent under code 500.
            callback.onError(
                CError(
                    500, e.message.toString()
                )
            )
        }

    }
}
