/*
 * Parses the walk message-info reply into WalkMessageInfoResponse and passes it to onSuccess only
 * for HTTP 200. Every other reply gets code 500 with the localized generic text, and so does any
 * reply whose parse result is null; the 500 branch and the final branch therefore behave alike.
 * onFailure logs the exception and, unlike onResponse, uses fixed English strings. It sends "No
 * internet connection" with the exception's hash code when no connection is reported, and
 * otherwise the exception message or "Request failed".
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.R
import com.braneria.sniffle.data.responses.WalkMessageInfoResponse
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class ApiManagerGetMessageInfoConfigCallback: Callback {
    val callback:CallBackListiner
    val context: Context

    constructor(callback: CallBackListiner, context: Context) : super() {
        this.callback = callback
        this.context = context
    }

    override fun onResponse(call: Call, response: Response) {

        // A missing body becomes "", and Gson returns null for empty input; that, like a body that
        // is not JSON, gets the generic code 500 error.
        val r= response.body?.string() ?: ""
        Log.i("elang","elang respon $r")

        val model = GsonBuilder().setLenient().create().fromJsonOrNull(r, WalkMessageInfoResponse::class.java)
        if (model == null) {
            callback.onError(CError(500, context.getString(R.string.we_are_work_on_application)))
            return
        }

        // The parse check comes first, so even a 200 needs a parseable body to reach onSuccess.
        if(response.code== 200) {
            callback.onSuccess(model)


        } else if (response.code== 500){
            val e=CError(500,context.getString(R.string.we_are_work_on_application))
            callback.onError(e)
        } else {
            val e=CError(500,context.getString(R.string.we_are_work_on_application))
            callback.onError(e)
        }

    }

    override fun onFailure(call: Call, e: IOException) {
        Log.e("elang", "Request failed", e)
        if(!SessionManager.getInstance().isConnected(context)) {
            callback.onError(
                CError(e.hashCode(), "No internet connection")
            )
        } else {
            callback.onError(
                CError(500, e.message ?: "Request failed")
            )
        }
    }
}
