/*
 * Handles a forgot-password reply. The body is parsed leniently into ForgatPasswordStatusModel,
 * and a body that does not parse ends as a 500 error before the HTTP code is checked. With HTTP
 * 200, any status other than "error" counts as success. Every error is reported with code 500. Its
 * text is the first entry of the error list when there is one, and otherwise the generic text.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.ForgotPasswordModels.ForgatPasswordStatusModel
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class RequestForgotPasswordCallback(private val callback: CallBackListiner, private val context: Context): Callback {
    override fun onResponse(call: Call, response: Response) {
        // A missing body becomes an empty string. Gson then returns null, which the run block
        // turns into a 500 error and an early return.
        val json = response.body?.string() ?: ""
        Log.d("Response", json.toString())
        val mResponse = (try {
            GsonBuilder().setLenient().create().fromJson(json, ForgatPasswordStatusModel::class.java)
        } catch (e: Exception) {
            null
        }) ?: run {
            callback.onError(CError(500, context.getString(R.string.we_are_work_on_application)))
            return
        }
        if (response.code == 200) {
            // The comparison is exact and case-sensitive, so "Error" or an absent status both
            // count as success.
            if (mResponse.status !="error"){
                callback.onSuccess(mResponse)
            }else {
                // Only the first entry of error is reported. A missing or empty list falls back to the generic message.
                callback.onError(CError(500, mResponse.error?.firstOrNull() ?: context.getString(R.string.we_are_work_on_application)))
            }
        }else if (response.code == 500){
            (callback.onError(CError(500, context.getString(R.string.we_are_work_on_application))))

        }else{
            // Example: HTTP 400 with error ["bad email"] gives CError(500, "bad email"). An empty
            // list falls back to the generic text.
            if (mResponse.error != null){
                callback.onError(CError(500, mResponse.error?.firstOrNull() ?: context.getString(R.string.we_are_work_on_application)))
            }else {
                (callback.onError(CError(500, context.getString(R.string.we_are_work_on_application))))
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // When offline, the code is the exception's hash code; otherwise it is 500 with the
        // generic text.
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
