package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.JobReactionModels.JobReactionMainMode
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class DeclineJobRequestCallback(private val callback: CallBackListiner, private val context: Context) :
    Callback {
    override fun onResponse(call: Call, response: Response) {

        val data = response.body!!.string()
        Log.d("Response", data)
        val gson = GsonBuilder().setLenient().create()
        val jobReactionMainMode = gson.fromJsonOrNull(data, JobReactionMainMode::class.java)
        if (jobReactionMainMode == null) {
            callback.onError(CError(500, context.getString(R.string.we_are_work_on_application)))
            return
        }
        if (response.code == 200) {
            // Only a 200 whose status equals "success", ignoring case, counts as success.
            if (jobReactionMainMode.status.equals("success", ignoreCase = true)) {
                callback.onSuccess(jobReactionMainMode)
            } else {
                // A null message falls back to the generic text.
                val ce =
                    CError(500, jobReactionMainMode.message ?: context.getString(R.string.we_are_work_on_application))
                callback.onError(ce)
            }
        } else if (response.code == 500) {
            val ce = CError(
                500,
                context.getString(R.string.we_are_work_on_application)
            )
            callback.onError(ce)
        } else {
            // Codes other than 200 and 500 carry the server message with code 401 when one is
            // present.
            if (jobReactionMainMode.message != null) {
                val ce = CError(401, jobReactionMainMode.message)
                callback.onError(ce)
            } else {
                val ce = CError(
                    500,
                    context.getString(R.string.we_are_work_on_application)
                )
                callback.onError(ce)
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // Failures report localized strings rather than the exception message. When offline, the
        // exception's hash code is the error code.
        if (!SessionManager.getInstance().isConnected(context)) {
            val ce = CError(
                e.hashCode(),
                context.getString(R.string.no_internet_connection)
            )
            callback.onError(ce)
        } else {
            val ce = CError(
                500,
                context.getString(R.string.we_are_work_on_application)
            )
            callback.onError(ce)
        }
    }
}
