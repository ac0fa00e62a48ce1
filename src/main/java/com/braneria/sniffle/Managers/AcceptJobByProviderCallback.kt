/*
 * Turns the OkHttp result of a job-accept request into one listener call, either onSuccess with
 * the parsed ConnectAccountMainModel or onError with a CError. A transport failure becomes an
 * error whose code depends on whether SessionManager reports a connection. A response body is
 * parsed first and then judged by its HTTP code and by the model's success or status field.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log

import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.ConnectAccountModels.ConnectAccountMainModel

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class AcceptJobByProviderCallback(private val callback: CallBackListiner, private val context: Context) :
    Callback {

    /**
     * With no connection the error code is the exception's hash code, not an HTTP status;
     * otherwise 500 is used, and both carry the exception message as text.
     */
    override fun onFailure(call: Call, e: IOException) {
        if (!SessionManager.getInstance().isConnected(context)) {
            val errorResponse = CError(e.hashCode(), e.message.toString())
            callback.onError(errorResponse)
        } else {
            val errorResponse = CError(500, e.message.toString())
            callback.onError(errorResponse)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val res = response.body!!.string()
        Log.d("Response", res)
        val gson = GsonBuilder().setLenient().create()
        // The body is parsed before the code is checked; a body that is not JSON is reported with
        // the HTTP code and reason.
        val model = gson.fromJsonOrNull(res, ConnectAccountMainModel::class.java)
        if (model == null) {
            callback.onError(CError(response.code, response.message))
            return
        }
        if (response.code == 200) {

            // A non-null success field takes priority, and status is read only when success is
            // absent. Either field matches "success" ignoring case, so "SUCCESS" also passes.
            if (model.success != null) {

                if (model.success.toString().equals("success", true)) {

                    callback.onSuccess(model)
                } else {
                    val errorResponse = CError(500, model.message.toString())
                    callback.onError(errorResponse)


                }
            } else {

                if (model.status.toString().equals("success", true)) {

                    callback.onSuccess(model)
                } else {
                    val errorResponse = CError(500, model.message.toString())
                    callback.onError(errorResponse)


                }

            }
        } else if (response.code == 500) {
            // On a 500 the server's own message is passed through as the error text.
            val errorResponse = CError(500, model.message.toString())
            callback.onError(errorResponse)
        } else {
            // Any code other than 200 or 500 is reported as 401 when the body carries a message,
            // so a 404 with message "x" gives CError(401, "x").
            if (model.message != null) {
                val errorResponse = CError(401, model.message)
                callback.onError(errorResponse)
            } else {
                // message is null here, so toString() yields the text "null".
                val errorResponse = CError(500, model.message.toString())
                callback.onError(errorResponse)
            }
        }

    }
}
