/*
 * Handles the mood-requests reply by parsing it into ProfileMainModel and checking two codes: the
 * HTTP code and the body's status_code. Success needs both to equal 200. A 200 reply that fails
 * the body check gives code 301, a 500 gives the generic code 500 error, and any other code gives
 * 302. Because the parse can yield null, the error branches read the message through a safe call.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.ProfileModels.ProfileMainModel
import com.braneria.sniffle.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class ApiManagerGetMoodRequestsCallback: Callback {
    val callback: CallBackListiner
    val context: Context

    constructor(callback: CallBackListiner, context: Context) {
        this.callback = callback
        this.context = context
    }


    override fun onResponse(call: Call, response: Response) {
        val r= response.body!!.string()
        Log.d("Response",r)
        // Built without setLenient, unlike the parsers in the comments, job and message-info
        // callbacks.
        val model = GsonBuilder().create().fromJsonOrNull(r, ProfileMainModel::class.java)
        if(response.code== 200) {
            // For example, HTTP 200 with body status_code 422 and message "Already sent" gives
            // CError(301, "Already sent").
            if(model != null && model.status_code!=null && model.status_code==200) {
                callback.onSuccess(model)
            } else {
                // The body's message is used, or the generic text when the body has none or is
                // not JSON.
                val e=CError(301, model?.message ?: context.getString(R.string.we_are_work_on_application))
                callback.onError(e)
            }
        } else if (response.code== 500){
            val e=CError(500,context.getString(R.string.we_are_work_on_application))
            callback.onError(e)
        } else {
            // For example, HTTP 404 whose body has message "Not found" gives CError(302, "Not
            // found").
            val e=CError(302,model?.message ?: context.getString(R.string.we_are_work_on_application))
            callback.onError(e)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        if(!SessionManager.getInstance().isConnected(context)) {
            val e=CError(e.hashCode(),context.getString(R.string.no_internet_connection))
            callback.onError(e)
        } else {
            val e=CError(500,context.getString(R.string.we_are_work_on_application))
            callback.onError(e)
        }
    }
}
