/*
 * Handles a registration reply by parsing the body into AuthMainModel without lenient mode. A
 * parse failure ends in a 500 error before the HTTP code is read. With HTTP 200, a body
 * status_code of 200 calls onSuccess, a status_code of 500 passes the server's message as 500, and
 * anything else passes it as 400. Non-200 HTTP codes other than 500 become 401 with the server's
 * message.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.UserAuthModel.AuthMainModel
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class RegisterCallback(private val callback: CallBackListiner, private val context: Context): Callback {
    override fun onResponse(call: Call, response: Response) {
        val json = response.body!!.string()
        Log.d("Response", json.toString())
        // Any exception from fromJson, or a null result such as for an empty body, reaches the run
        // block. That block reports the error and returns, so mResponce is non-null from here on.
        val mResponce: AuthMainModel = try {
            GsonBuilder().create().fromJson(json, AuthMainModel::class.java)
        } catch (e: Exception) {
            null
        } ?: run {
            callback.onError(CError(500, context.getString(R.string.we_are_work_on_application)))
            return
        }

        if (response.code == 200){
            if (mResponce.status_code !=null && mResponce.status_code ==  200){
                (callback.onSuccess(mResponce))
            }else if (mResponce.status_code !=null && mResponce.status_code ==  500){
                // A null message falls back to a generic text.
                callback.onError(CError(500, mResponce.message ?: context.getString(R.string.we_are_work_on_application)))
            }else{
                callback.onError(CError(400, mResponce.message ?: context.getString(R.string.we_are_work_on_application)))
            }
        }else if (response.code == 500){
            (callback.onError(CError(500, context.getString(R.string.we_are_work_on_application))))
        }else{
            // Example: HTTP 409 with message "taken" gives CError(401, "taken"). A null message
            // falls back to the generic text.
            callback.onError(CError(401, mResponce.message ?: context.getString(R.string.we_are_work_on_application)))
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // When offline, the code is the exception's hash code and the text is
        // no_internet_connection. When online, the code is 500 with the generic
        // we_are_work_on_application text.
        if (!SessionManager.getInstance().isConnected(context)){
            (callback.onError(e.hashCode().let {
                CError(it,
                    context.getString(R.string.no_internet_connection)
                ) }))
        } else {
            (callback.onError(CError(500,context.getString(R.string.we_are_work_on_application))))
        }
    }
}
