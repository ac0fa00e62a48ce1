/*
 * Maps the confirm-and-pay reply to one listener call. Success needs HTTP 200 and a parsed status
 * equal to "success" in any letter case. Every other outcome becomes a CError, most of them with
 * the generic app string. Only a reply that is neither 200 nor 500 and has a server message passes
 * that message through. onFailure splits on SessionManager's connectivity check.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.ConfirmAndPayModels.ConfirmAndPayMainModel
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ConfirmAndPayCallback(private val callback: CallBackListiner, private val context: Context) :
    Callback {
    override fun onResponse(call: Call, response: Response) {
        val data = response.body!!.string()
        Log.d("Response", data)
        val gson = GsonBuilder().setLenient().create()
        val confirmAndPayModel = gson.fromJsonOrNull(data, ConfirmAndPayMainModel::class.java)
        if (confirmAndPayModel == null) {
            // Parse failure is checked before the status code, so even a 200 with unparsable text
            // ends here as 500.
            callback.onError(CError(500, context.getString(R.string.we_are_work_on_application)))
            return
        }
        if (response.code == 200) {
            // A 200 whose status is anything other than "success" is also reported as 500 with the
            // generic string.
            if (confirmAndPayModel.status.equals("success", ignoreCase = true)) {
                callback.onSuccess(confirmAndPayModel)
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
            // Example: a 403 reply with message "Card declined" gives CError(401, "Card
            // declined"). Without a message it gives the generic 500 error.
            if (confirmAndPayModel.message != null) {
                val ce = CError(401, confirmAndPayModel.message)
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
        // Offline errors use the exception's hash code as their code; online ones use 500.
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
