/*
 * Checks a slider list reply and, when it is a 200 whose parsed success flag is true, hands the
 * raw JSON text to the listener, leaving parsing of the list to the caller. Every other response
 * outcome ends in the same code-500 error with the generic resource message. onFailure logs the
 * exception and uses fixed English texts rather than string resources, choosing between them by
 * SessionManager's connectivity check.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.R
import com.braneria.sniffle.data.responses.SliderListResponse
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class SliderCallback(
    private val callback: CallBackListiner,
    private val context: Context
) : Callback {


    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {

        // A null body is read as empty text, so parsing still runs and the result stays nullable.
        val responseData: String = response.body?.string() ?: ""

        val gson = GsonBuilder().setLenient().create()

        val model: SliderListResponse? = gson.fromJsonOrNull(responseData, SliderListResponse::class.java)
        if (response.code == 200) {
            // A null model, or a success flag that is anything but true, fails this test, so a 200
            // with an unreadable body becomes an error.
            if (model?.success == true) {
                callback.onSuccess(responseData)
            } else {
                val error: CError = CError(
                    500, context.getString(R.string.we_are_work_on_application)
                )
                callback.onError(error)
            }

        } else if (response.code == 500) {
            val error: CError = CError(
                500, context.getString(R.string.we_are_work_on_application)
            )
            callback.onError(error)
        } else if (model?.success == false) {
            val error: CError = CError(
                500, context.getString(R.string.we_are_work_on_application)
            )
            callback.onError(error)
        } else {
            val error: CError = CError(
                500, context.getString(R.string.we_are_work_on_application)
            )
            callback.onError(error)
        }

    }

    override fun onFailure(call: Call, e: IOException) {
        Log.e("elang", "Request failed", e)
        if (!SessionManager.getInstance().isConnected(context)) {

            callback.onError(CError(e.hashCode(), "No internet connection"))
        } else {

            // When the exception has no message, the text falls back to "Request failed".
            callback.onError(CError(500, e.message ?: "Request failed"))
        }
    }
}
