/*
 * Turns a public user profile reply into PublicProfileMainModel for the listener, or into a
 * CError. Unlike ProviderProfileCallback, reading the body also sits inside the try. A missing
 * body or a parse failure from the strict Gson therefore ends in the generic code-500 error
 * instead of escaping onResponse. Error texts come from string resources, and the no-connection
 * message is used only when SessionManager reports no connection.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.PublicProfileModels.PublicProfileMainModel
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class PublicUserDataCallback(
    private val callback: CallBackListiner,
    private val context: Context
) : Callback {
    override fun onFailure(call: Call, e: IOException) {

        if (!SessionManager.getInstance().isConnected(context)) {

            // The code is the exception's hash code, not an HTTP status.
            val error: CError = CError(
                e.hashCode(),
                context.getString(R.string.no_internet_connection)
            )
            callback.onError(error)
        } else {
            val error: CError = CError(
                500,
                context.getString(R.string.we_are_work_on_application)
            )
            callback.onError(error)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            val responseData = response.body!!.string()
            Log.d("Response", responseData)
            val gson = GsonBuilder().create()

            val model = gson.fromJson(
                responseData,
                PublicProfileMainModel::class.java
            )
            // Only 200 succeeds; a 500 gets the generic resource text, and any other code, for
            // example 404, is reported as 302 with the model's status field as its message.
            if (response.code == 200) {
                callback.onSuccess(model)
            } else if (response.code == 500) {
                val error: CError = CError(
                    500,
                    "${context.getString(R.string.we_are_work_on_application)}"
                )
                callback.onError(error)
            } else {
                val error: CError =
                    CError(302, model.status)
                callback.onError(error)

            }
        } catch (e: Exception) {
            // The exception details go only to the debug log; the listener receives the generic
            // text.
            Log.d("erroe", e.message.toString())
            val error: CError = CError(
                500,
                "${context.getString(R.string.we_are_work_on_application)}"
            )
            callback.onError(error)
        }

    }
}
