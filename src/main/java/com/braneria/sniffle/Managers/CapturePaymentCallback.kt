/*
 * Turns the OkHttp reply to the capture-order request into one CallBackListiner call. The body is
 * read once as text, logged, and parsed leniently into ConfirmAndPayMainModel. Any body that
 * parses goes to onSuccess whatever the HTTP status, so the listener has to check the model's
 * status itself.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.ConfirmAndPayModels.ConfirmAndPayMainModel
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CapturePaymentCallback(private val callback: CallBackListiner, private val context: Context) :
    Callback {
    override fun onResponse(call: Call, response: Response) {

        val data = response.body!!.string()
        Log.d("Response of /auth/capture-order ", data)

        val gson = GsonBuilder().setLenient().create()
        // A null result means the body gave no model. The error then carries the real HTTP code
        // and the raw body text.
        val confirmAndPayModel = gson.fromJsonOrNull(data, ConfirmAndPayMainModel::class.java)
        if (confirmAndPayModel == null) {
            callback.onError(CError(response.code, data))
            return
        }

        Log.i("orvan", "orvan paypal status capture-order: " + confirmAndPayModel.status)
        callback.onSuccess(confirmAndPayModel)

    }

    override fun onFailure(call: Call, e: IOException) {
        // Offline, the error code is the exception's hash code rather than a status; online it is
        // 500. Both carry the exception message.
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
