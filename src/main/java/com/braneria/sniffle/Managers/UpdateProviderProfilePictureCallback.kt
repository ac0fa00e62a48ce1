/*
 * Turns the reply to a walker picture upload into onSuccess with the parsed
 * UpdateProviderMainModel, or onError with a CError. The body is parsed first, and an unparsable
 * body ends the call with the generic error whatever the HTTP code. After that, 200 needs status
 * "success" ignoring case, 500 always gets the generic text, and other codes show the body's
 * message with code 401.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.UpdateProviderMainModel
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Hands the walker profile with its new picture (an UpdateProviderMainModel) to the listener.
 */
class UpdateProviderProfilePictureCallback(private val callback: CallBackListiner, private val context: Context) :
    Callback {
    override fun onResponse(call: Call, response: Response) {
        val data = response.body!!.string()
        Log.d("Response", data)
        val gson = GsonBuilder().setLenient().create()
        val model = gson.fromJsonOrNull(data, UpdateProviderMainModel::class.java)
        // Because this check comes before the HTTP code, a 500 reply without valid JSON also lands
        // here.
        if (model == null) {
            callback.onError(CError(500, context.getString(R.string.we_are_work_on_application)))
            return
        }
        if (response.code == 200) {
            if (model.status.equals("success", ignoreCase = true)) {
                callback.onSuccess(model)
            } else {
                // A 200 reply whose status is not "success" reports the body's message with code
                // 500.
                callback.onError(CError(500, model.message.toString()))
            }
        } else if (response.code == 500) {
            callback.onError(CError(500, context.getString(R.string.we_are_work_on_application)))
        } else {
            if (model.message != null) {
                callback.onError(CError(401, model.message))
            } else {
                callback.onError(CError(500, context.getString(R.string.we_are_work_on_application)))
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        if (!SessionManager.getInstance().isConnected(context)) {
            // Offline errors use the exception's hash code.
            callback.onError(CError(e.hashCode(), context.getString(R.string.no_internet_connection)))
        } else {
            callback.onError(CError(500, context.getString(R.string.we_are_work_on_application)))
        }
    }
}
