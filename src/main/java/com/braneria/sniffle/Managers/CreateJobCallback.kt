/*
 * Handles the create-job reply with a plain, non-lenient Gson parse of the body into
 * CreateJobMainModel. HTTP 200 hands the model to onSuccess without looking at its fields. A 500
 * and every other code become errors carrying the model's message. Any exception from parsing or
 * from the listener is turned into a 500 error carrying the exception text.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.CreateJobModels.CreateJobMainModel
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CreateJobCallback(private val callback: CallBackListiner, private val context: Context) :
    Callback {
    override fun onResponse(call: Call, response: Response) {

        val data = response.body!!.string()

        Log.d("Response", data)
        val gson = GsonBuilder().create()
        // Parsing happens inside this try. An exception thrown by the listener itself lands in the
        // catch and is reported again as a 500 error.
        try {
            val createJobResponse = gson.fromJson(data, CreateJobMainModel::class.java)
            // Only the HTTP code picks the branch here; the model's own status is never read.
            if (response.code == 200) {
                callback.onSuccess(createJobResponse)
            } else
                if (response.code == 500) {
                    val ce = CError(
                        500,
                        createJobResponse.message.toString()
                    )
                    callback.onError(ce)
                } else {
                    // Codes other than 200 and 500, say 404 or 422, are reported with code 302.
                    // toString() turns a missing message into the text "null".
                    val ce = CError(
                        302,
                        createJobResponse.message.toString()
                    )
                    callback.onError(ce)
                }
        } catch (e: Exception) {
            Log.d("erroe", e.message.toString())
            val ce = CError(
                500,
                e.message.toString()
            )
            callback.onError(ce)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // Offline failures carry the exception's hash code, online ones 500.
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
