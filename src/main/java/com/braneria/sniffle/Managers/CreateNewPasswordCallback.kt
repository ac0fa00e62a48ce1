/*
 * Interprets the reply to a new-password request, parsed leniently into ForgatPasswordStatusModel.
 * Success means HTTP 200 with a status other than the exact lowercase "error", and every error is
 * raised with code 500. Server text reaches the listener only as the first entry of the model's
 * error list. All other failures, transport ones included, use string resources rather than raw or
 * exception text.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.ForgotPasswordModels.ForgatPasswordStatusModel
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CreateNewPasswordCallback(private val callback: CallBackListiner, private val context: Context) :
    Callback {
    override fun onResponse(call: Call, response: Response) {

        val data = response.body!!.string()
        Log.d("Response", data)
        val gson = GsonBuilder().setLenient().create()
        val forgatPasswordStatusModel = gson.fromJsonOrNull(data, ForgatPasswordStatusModel::class.java)
        // A body that does not parse is treated as a server fault before the HTTP code is looked
        // at.
        if (forgatPasswordStatusModel == null) {
            callback.onError(CError(500, context.getString(R.string.we_are_work_on_application)))
            return
        }
        if (response.code == 200) {
            // The comparison is exact and case-sensitive, so "Error" or a missing status counts as
            // success.
            if (forgatPasswordStatusModel.status != "error") {
                callback.onSuccess(forgatPasswordStatusModel)
            } else {
                // Only the first entry of the error list is reported. A missing or empty list falls
                // back to the generic message.
                callback.onError(CError(500, forgatPasswordStatusModel.error?.firstOrNull() ?: context.getString(R.string.we_are_work_on_application)))
            }
        } else if (response.code == 500) {
            val ce = CError(
                500,
                context.getString(R.string.we_are_work_on_application)
            )
            callback.onError(ce)
        } else {
            // For any code besides 200 and 500, for example a 400 with error ["Token expired"],
            // the listener gets CError(500, "Token expired"). An empty list falls back to the
            // generic string.
            if (forgatPasswordStatusModel.error != null) {

                callback.onError(CError(500, forgatPasswordStatusModel.error?.firstOrNull() ?: context.getString(R.string.we_are_work_on_application)))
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
        // Offline failures carry the exception's hash code and the no-connection string. Others
        // carry 500 and the generic string, never the exception message.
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
