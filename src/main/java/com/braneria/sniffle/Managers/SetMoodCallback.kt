/*
 * Turns the reply to sending a mood into onSuccess with the stored RequestedMood, or onError with
 * a CError. Success needs HTTP 200, a parsed body, status_code 200 and non-null data. A 500 reply
 * always gets the generic text, and other failures use the body's message with code 401 when there
 * is one.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.MoodsResponse.MoodRequestMainModel
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Hands the stored mood request (a RequestedMood) to the listener.
 */
class SetMoodCallback(private val callback: CallBackListiner, private val context: Context): Callback {
    override fun onResponse(call: Call, response: Response) {
        val json = response.body!!.string()
        Log.d("Response", json)
        // fromJsonOrNull returns a nullable model, so every branch below tolerates a null
        // mResponse.
        val mResponse: MoodRequestMainModel? = GsonBuilder().setLenient().create().fromJsonOrNull(json, MoodRequestMainModel::class.java)
        if (response.code == 200 && mResponse != null && mResponse.status_code == 200 && mResponse.data != null) {
            callback.onSuccess(mResponse.data)
        } else if (response.code == 500) {
            (callback.onError(CError(500, context.getString(R.string.we_are_work_on_application))))
        } else {
            // Also reached by a 200 reply whose status_code differs or whose data is missing.
            if (mResponse != null && mResponse.message != null) {
                callback.onError(CError(401, mResponse.message))
            } else {
                (callback.onError(CError(500, context.getString(R.string.we_are_work_on_application))))
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // Offline gives the no-connection text, coded with the exception's hash code.
        if (!SessionManager.getInstance().isConnected(context)) {
            (callback.onError(e.hashCode().let {
                CError(
                    it,
                    context.getString(R.string.no_internet_connection)
                )
            }))
        } else {
            (callback.onError(CError(500, context.getString(R.string.we_are_work_on_application))))
        }
    }
}
