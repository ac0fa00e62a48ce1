/*
 * Handles the create-provider reply, parsing it leniently into CreateProviderMainModel. Any parse
 * exception gives a null model instead of ending the call. The HTTP code then picks the branch,
 * and each branch allows a null model. Success needs 200 plus a non-null model whose status is
 * "success" in any case. Error texts here come from the server's message or the raw body, not from
 * string resources.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.CreateProviderModels.CreateProviderMainModel
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CreateProviderCallback(private val callback: CallBackListiner, private val context: Context) :
    Callback {
    override fun onResponse(call: Call, response: Response) {
        val data = response.body!!.string()
        Log.d("Response", data)
        val gson = GsonBuilder().setLenient().create()
        // Catching here lets the status-code branches below still run when the body is not valid
        // JSON.
        val createProviderMainModel = try {
            gson.fromJson(data, CreateProviderMainModel::class.java)
        } catch (e: Exception) {
            null
        }
        if (response.code == 200) {
            if (createProviderMainModel != null && createProviderMainModel.status.equals("success", ignoreCase = true)) {
                callback.onSuccess(createProviderMainModel)
            } else {
                // With no model, message.toString() yields the text "null" as the error text.
                val ce =
                    CError(500, createProviderMainModel?.message.toString())
                callback.onError(ce)
            }
        } else if (response.code == 500) {
            // Example: a 500 reply with body "oops" gives CError(500, "oops 500").
            val ce = CError(
                500,
                data + " " + response.code
            )
            callback.onError(ce)
        } else {
            // Other codes report the server message under code 401. Without one, a 404 with an
            // empty body, for example, gets the text " 404".
            if (createProviderMainModel?.message != null) {
                val ce = CError(401, createProviderMainModel.message)
                callback.onError(ce)
            } else {
                val ce = CError(
                    500, data + " " + response.code
                )
                callback.onError(ce)
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // Offline failures use the exception's hash code and online ones use 500; both carry the
        // exception message.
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
