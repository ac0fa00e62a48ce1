/*
 * Converts a reply that lists a public user's videos into StreamingVideosMainModel and passes it,
 * or a CError, to the listener. The body is read and parsed with a lenient Gson, and the status
 * code then decides between onSuccess and onError. Transport errors are split by SessionManager's
 * connectivity check into a no-connection message and a generic message, both taken from string
 * resources.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.R
import com.braneria.sniffle.StreamingKit.Models.StreamingVideosMainModel
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class PublicUserVideosCallback(
    private val callback: CallBackListiner,
    private val context: Context
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // The failure is logged before the connectivity check, so it appears in the log whichever
        // message the listener gets.
        Log.d("error", e.localizedMessage)
        if (!SessionManager.getInstance().isConnected(context)) {

            val error: CError = CError(
                e.hashCode(),
                "${context.getString(R.string.no_internet_connection)}"
            )
            callback.onError(error)
        } else {
            val error: CError = CError(
                500,
                "${context.getString(R.string.we_are_work_on_application)}"
            )
            callback.onError(error)
        }
    }

    override fun onResponse(call: Call, response: Response) {

        // Any exception in this block, including a parse failure, is reported to the listener as an error.
        try {
            val responseData = response.body!!.string()

            Log.d("Response", responseData.toString())
            val gson = GsonBuilder().setLenient().create()


            val model = gson.fromJson(
                responseData,
                StreamingVideosMainModel::class.java
            )
            // Only 200 succeeds. Because onSuccess runs inside the try, an exception thrown by the
            // listener itself is also turned into an onError call.
            if (response.code == 200) {
                callback.onSuccess(model)
            } else if (response.code == 500) {
                val error: CError = CError(
                    500,
                    "${context.getString(R.string.we_are_work_on_application)}"
                )
                callback.onError(error)
            } else {
                // Codes other than 200 and 500, say 403, are reported as 401 with the model's
                // status text.
                val error: CError = CError(401, model.status)
                callback.onError(error)

            }
        } catch (e: Exception) {
            val error: CError = CError(
                500,
                "${context.getString(R.string.we_are_work_on_application)}"
            )
            callback.onError(error)


        }


    }

}
