/*
 * Maps the current-job-status reply to the listener. The body is parsed leniently into
 * CurrentJobStatusMainModel before the status code is checked, so every branch can use the parsed
 * status text. A 200 succeeds only when that status reads "success" in any letter case. Transport
 * failures report the IOException's own message. The error code is the exception's hash code when
 * no connection is reported, and 500 otherwise.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.CurrentJobStatusModel.CurrentJobStatusMainModel
import com.braneria.sniffle.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class ApiManagerGetCurrentJobStatusCallback: Callback {
    val callback: CallBackListiner
    val context: Context

    constructor(callback: CallBackListiner, context: Context) {
        this.callback = callback
        this.context = context
    }



    override fun onResponse(call: Call, response: Response) {
        val r = response.body!!.string()
        Log.d("Response getCurrentJobStatus", r)
        // A null model (empty or unparseable body) sends a 200 reply to the generic error and any
        // other reply to the final branch.
        val model = GsonBuilder().setLenient().create().fromJsonOrNull(r, CurrentJobStatusMainModel::class.java)
        if(response.code== 200) {
            if(model != null && model.status.equals("success",ignoreCase = true)) {
                callback.onSuccess(model)
            } else {
                val e=CError(500,context.getString(R.string.we_are_work_on_application))
                callback.onError(e)
            }
        } else if (response.code== 500){
            val e=CError(500,context.getString(R.string.we_are_work_on_application))
            callback.onError(e)
        } else if (model != null && model.status != null) {
            val e=CError(401,model.status!!)
            callback.onError(e)
        } else {
            val e=CError(500,context.getString(R.string.we_are_work_on_application))
            callback.onError(e)
        }
    }

    override fun onFailure(call: Call, e: IOException) {

        if(!SessionManager.getInstance().isConnected(context)) {
            val e=CError(e.hashCode(),e.message.toString())
            callback.onError(e)
        } else {
            val e=CError(500,e.message.toString())
            callback.onError(e)
        }
    }

}
