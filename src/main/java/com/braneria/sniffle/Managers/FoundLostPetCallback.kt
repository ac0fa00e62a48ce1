/*
 * Reports a request's outcome to a CallBackListiner by status code alone. HTTP 200 sends the fixed
 * string "Success" to onSuccess, and every other code sends a generic 500 CError. Transport
 * failures choose between the offline and generic messages using SessionManager's connectivity
 * check.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class FoundLostPetCallback(var callback: CallBackListiner,context: Context) : Callback{

    var context = context

    override fun onFailure(call: Call, e: IOException) {
        if (!SessionManager.getInstance().isConnected(context)) {
            callback.onError(CError(e.hashCode(),context.getString(R.string.no_internet_connection)))
        } else {
            callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // The body is read only to be logged; its content never affects which listener method
        // runs.
        val result = response.body!!.string()
        Log.d("Response",result)

        if (response.code == 200){
            callback.onSuccess("Success")
        } else if (response.code == 500){
            callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))
        } else{
            callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))
        }
    }
}
