/*
 * Interprets the reply to a chat deletion, parsed leniently into JobStatusModel, with the same
 * branch rules as the confirm-and-pay callback. Success needs HTTP 200 and a status equal to
 * "success", ignoring case. The server's message is passed on only for codes other than 200 and
 * 500, under code 401. Everything else reaches the listener as the generic string with code 500.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.JobStatusModel
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class DeleteChatCallback(private val callback: CallBackListiner, private val context: Context) :
    Callback {
    override fun onResponse(call: Call, response: Response) {

        val data = response.body!!.string()

        Log.d("Response", data)
        val gson = GsonBuilder().setLenient().create()
        // The local value shares its name with the model class. After this line the name refers to
        // the parsed instance.
        val JobStatusModel = gson.fromJsonOrNull(data, JobStatusModel::class.java)
        // Parse failure is checked first, so an unparsable body gives the generic error whatever
        // the status code.
        if (JobStatusModel == null) {
            callback.onError(CError(500, context.getString(R.string.we_are_work_on_application)))
            return
        }
        if (response.code == 200) {
            // A 200 with status "failed", for example, still ends as an error.
            if (JobStatusModel.status.equals("success", ignoreCase = true)) {
                callback.onSuccess(JobStatusModel)
            } else {
                val ce = CError(
                    500,
                    context.getString(R.string.we_are_work_on_application)
                )
                callback.onError(ce)
            }
        } else if (response.code == 500) {
            val ce = CError(
                500,
                context.getString(R.string.we_are_work_on_application)
            )
            callback.onError(ce)
        } else {
            // Example: a 404 with message "Chat not found" yields CError(401, "Chat not found").
            if (JobStatusModel.message != null) {
                val ce = CError(401, JobStatusModel.message)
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
        // Offline failures carry the exception's hash code and online ones 500; both carry the
        // exception message.
        if (!SessionManager.getInstance().isConnected(context)) {
            val ce = CError(
                e.hashCode(),
                e.message.toString()
            )
            callback.onError(ce)
        } else {
            val ce = CError(
                500,
                e.message.toString()
            )
            callback.onError(ce)
        }
    }
}
