/*
 * Turns the reply to a walker-profile update into onSuccess with the parsed
 * UpdateProviderMainModel, or onError with a CError. On HTTP 200 the body's status must equal
 * "success", ignoring case. A 500 reply always gets the generic text, and other codes use the
 * body's message with code 401 when present.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.UpdateProviderMainModel
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Hands the saved walker profile (an UpdateProviderMainModel) to the listener.
 */
class UpdateProviderCallback(private val callback: CallBackListiner, private val context: Context) :
    Callback {
    override fun onResponse(call: Call, response: Response) {
        val data = response.body!!.string()
        Log.d("Response", data)
        val gson = GsonBuilder().setLenient().create()
        // Any exception while parsing becomes a null model, which every branch below allows for.
        val model: UpdateProviderMainModel? = try {
            gson.fromJson(data, UpdateProviderMainModel::class.java)
        } catch (e: Exception) {
            null
        }
        if (response.code == 200) {
            if (model != null && model.status.equals("success", ignoreCase = true)) {
                callback.onSuccess(model)
            } else {
                // A 200 reply that is not a success shows the body's message with code 500, or the
                // generic text if the model or message is null.
                callback.onError(CError(500, model?.message?.toString() ?: context.getString(R.string.we_are_work_on_application)))
            }
        } else if (response.code == 500) {
            callback.onError(CError(500, context.getString(R.string.we_are_work_on_application)))
        } else {
            if (model != null && model.message != null) {
                callback.onError(CError(401, model.message))
            } else {
                callback.onError(CError(500, context.getString(R.string.we_are_work_on_application)))
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        if (!SessionManager.getInstance().isConnected(context)) {
            // Offline errors carry the exception's hash code as their code.
            callback.onError(CError(e.hashCode(), context.getString(R.string.no_internet_connection)))
        } else {
            callback.onError(CError(500, context.getString(R.string.we_are_work_on_application)))
        }
    }
}
