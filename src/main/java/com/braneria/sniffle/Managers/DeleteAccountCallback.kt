/*
 * Reports the outcome of an account deletion request by HTTP status alone; the body is read and
 * logged but never parsed. A 200 sends the plain string "success" to onSuccess, not a model. Every
 * other code, 500 or not, becomes the same generic 500 error.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class DeleteAccountCallback(private val callback: CallBackListiner, private val context: Context) :
    Callback {
    override fun onResponse(call: Call, response: Response) {
        val data = response.body!!.string()
        Log.d("Response", data)
        if (response.code == 200) {
            callback.onSuccess("success")
        } else if (response.code == 500) {
            val ce = CError(
                500,
                context.getString(R.string.we_are_work_on_application)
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

    override fun onFailure(call: Call, e: IOException) {
        // Offline failures carry the exception's hash code and the no-connection string; the rest
        // carry 500 and the generic string.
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
