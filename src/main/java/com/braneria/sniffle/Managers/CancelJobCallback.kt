/*
 * Handles the OkHttp result of a job-cancel request by parsing the body into JobStatusModel and
 * reporting to a CallBackListiner. Success needs HTTP 200 and a status of "success" in any letter
 * case, and the model then goes to onSuccess. Every other response and any transport failure
 * becomes a CError. The body's message is used only for codes other than 200 and 500.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log

import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.JobStatusModel
import com.braneria.sniffle.R

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CancelJobCallback(private val callback: CallBackListiner, private val context: Context) :
    Callback {


    override fun onResponse(call: Call, response: Response) {

        val res = response.body!!.string()
        Log.d("Response", res)
        val gson = GsonBuilder().setLenient().create()
        // Parsed before the code check; a body that is not JSON, even on a 500, leaves model
        // null.
        val model = gson.fromJsonOrNull(res, JobStatusModel::class.java)
        if (response.code == 200) {
            // model != null is checked first, so status is never read from a null model.
            if (model != null && model.status.equals("success", true)) {
                callback.onSuccess(model)
            } else {
                val errorResponse = CError(500, context.getString(R.string.we_are_work_on_application))
                callback.onError(errorResponse)
            }


        } else if (response.code == 500) {
            val errorResponse =
                CError(500, context.getString(R.string.we_are_work_on_application))
            callback.onError(errorResponse)
        } else
        {

            // A 404 with message "x" gives CError(401, "x"). With no message or no model, the
            // localized 500 error is used.
            if (model?.message != null) {
                val errorResponse = CError(401, model.message)
                callback.onError(errorResponse)
            }
            else
            {
                val errorResponse = CError(500, context.getString(R.string.we_are_work_on_application))
                callback.onError(errorResponse)
            }
        }


    }

    override fun onFailure(call: Call, e: IOException) {
        if (!SessionManager.getInstance().isConnected(context)) {
            // Unlike the localized variants, both failure branches pass the raw exception message.
            val errorResponse = CError(e.hashCode(),e.message.toString())
            callback.onError(errorResponse)
        } else {
            val errorResponse = CError(500, e.message.toString())
            callback.onError(errorResponse)
        }
    }
}
