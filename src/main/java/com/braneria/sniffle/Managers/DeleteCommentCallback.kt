/*
 * Turns the outcome of an OkHttp request into a single call on a CallBackListiner. Transport
 * failures become a CError chosen by whether SessionManager reports a connection. HTTP responses
 * are parsed leniently into a DeleteCommentModel and routed by status code. Only an HTTP 200 whose
 * body carries status "success", in any letter case, reaches onSuccess; every other outcome ends
 * in onError.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.DeleteCommentModel
import com.braneria.sniffle.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class DeleteCommentCallback(var callback: CallBackListiner,context: Context) : Callback{

    var context = context

    override fun onFailure(call: Call, e: IOException) {

        // When the device is offline, the error code is the exception's hash code, not a fixed
        // value, while the connected branch always uses 500.
        if (!SessionManager.getInstance().isConnected(context)) {
            callback.onError(CError(e.hashCode(),context.getString(R.string.no_internet_connection)))
        } else {
            callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val result = response.body!!.string()

        Log.d("Response",result)

        val gson = GsonBuilder()
            .setLenient()
            .create()
        // The body is parsed before the status check so the non-200 branch can forward the
        // server's message. A null model sends a 200, or any other code, to the generic error.
        val model: DeleteCommentModel? = gson.fromJsonOrNull(result, DeleteCommentModel::class.java)
        if (response.code == 200){
            if(model != null && model.status.equals("success", ignoreCase = true)){
                callback.onSuccess(model)
            }
            else{
                callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))
            }
        } else if (response.code == 500){
            callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))
        } else{

            // Example: a 403 whose body has message "Not allowed" yields CError(401, "Not
            // allowed"), whatever the real HTTP status was.
            if (model != null && model.message != null)
                callback.onError(CError(401,model.message!!))
            else callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))
        }
    }
}
