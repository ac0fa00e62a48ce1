/*
 * Parses a profile response into a ProfileMainModel and hands it to a CallBackListiner only when
 * HTTP 200 and a body status_code of 200 are both present. It calls Gson's fromJson directly
 * inside a try block. Any thrown exception, whether from parsing, a missing body or a missing
 * message, is therefore logged and reported as a generic 500.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.ProfileModels.ProfileMainModel
import com.braneria.sniffle.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class GeProfileDataCallback(callback:CallBackListiner,context: Context) : Callback {
    var callback = callback
    var context = context

    override fun onFailure(call: Call, e: IOException) {

        if (!SessionManager.getInstance().isConnected(context)) {
            callback.onError(CError(e.hashCode(),context.getString(R.string.no_internet_connection)))
        } else {
            callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))
        }

    }

    override fun onResponse(call: Call, response: Response) {
        try {
            val result = response.body!!.string()
            Log.d("Response",result)

            val gson = GsonBuilder().create()
            val model = gson.fromJson(result, ProfileMainModel::class.java)
            if (response.code == 200){
                if(model.status_code != null && model.status_code!! == 200){
                    callback.onSuccess(model)
                }
                else{
                    // If the body has no message, toString turns the null into the text "null",
                    // which the listener receives with code 301.
                    callback.onError(CError(301,model.message.toString()))
                }
            } else if (response.code == 500){
                callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))
            } else{
                // The !! throws when the body has no message, so the catch reports CError(500,
                // generic text) instead of a 302.
                callback.onError(CError(302,model.message!!))
            }
        }catch (e:Exception){
            Log.d("erroe",e.message.toString())
            callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))

        }
    }
}
