/*
 * Fetches the user profile. The reply is parsed into ProfileMainModel, and only HTTP 200 with body
 * status_code 200 reaches onSuccess with the whole model. Failures use the same codes as the
 * mood-requests handler: 301 for a bad body status, 500 for HTTP 500 and 302 otherwise. All
 * messages here are fixed English strings rather than string resources, so the context serves only
 * the connection check. Transport errors while a connection is reported get code 302, not 500.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.ProfileModels.ProfileMainModel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class ApiManagerGetProfileCallback: Callback {
    val callback:CallBackListiner
    val context: Context

    constructor(callback: CallBackListiner, context: Context) : super() {
        this.callback = callback
        this.context = context
    }


    override fun onResponse(call: Call, response: Response) {
        val r= response.body!!.string()
        Log.d("Response",r)
        // A null parse result returns early with code 500 before the HTTP code is checked, so even
        // a reply with HTTP 404 reports 500 if its body cannot be parsed.
        val model = GsonBuilder().create().fromJsonOrNull(r, ProfileMainModel::class.java) ?: run {
            callback.onError(CError(500, "We are working on application. Please come back later"))
            return
        }
        if(response.code== 200) {
            if(model.status_code==200) {
                callback.onSuccess(model)
            } else {
                val e=CError(301,model.message ?: "We are working on application. Please come back later")
                callback.onError(e)
            }
        } else if (response.code== 500){
            val e=CError(500,"We are working on application. Please come back later")
            callback.onError(e)
        } else {
            val e=CError(302,model.message ?: "We are working on application. Please come back later")
            callback.onError(e)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        if(!SessionManager.getInstance().isConnected(context)) {
            val e=CError(e.hashCode(),"No internet connection. Please check your internet connection")
            callback.onError(e)
        } else {
            val e=CError(302,"We are working on application. Please come back later")
            callback.onError(e)
        }
    }
}
