/*
 * Handles the reply to the job-detail request and logs how long it took. Success depends only on
 * the parsed body: a ConfirmJobDataResponse whose status equals "success", ignoring case, goes to
 * onSuccess whatever the HTTP code. Anything else becomes the generic code 500 error. The caller
 * supplies startTime and jobId, and jobId is used only in log lines.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.R
import com.braneria.sniffle.data.responses.ConfirmJobDataResponse
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class ApiManagerGetJobDetailCallback: Callback {
    val callback: CallBackListiner
    val context: Context
    var jobId:String? =null
    /**
     * Start time in milliseconds, compared against System.currentTimeMillis in onResponse, so it
     * must come from that same clock.
     */
    private val startTime:Long
    constructor(startTime:Long,jobId:String,callback: CallBackListiner, context: Context) {
        this.callback = callback
        this.context = context
        this.jobId = jobId
        this.startTime = startTime
    }

    override fun onResponse(call: Call, response: Response) {
        // The time is taken before the body is read, so the logged value covers the wait until
        // headers arrived, not the body download. For example, a start of 1000 and an arrival at
        // 1350 logs 350 ms.
        val endTime = System.currentTimeMillis()
        val timeTaken = endTime - startTime
        Log.i("ResponseTime", "elang API Response Time: $timeTaken ms")
        val r= response.body!!.string()
        Log.i("elang","elang api/auth/get-job/$jobId = $response")
        Log.i("elang","elang $r")
        val model = GsonBuilder().setLenient().create().fromJsonOrNull(r, ConfirmJobDataResponse::class.java)
        // A 404 whose body has status "success" still succeeds, while a 200 whose body has status
        // "failed" gets the generic error.
        if(model != null && model.status.equals("success",ignoreCase = true)) {
            callback.onSuccess(model)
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
