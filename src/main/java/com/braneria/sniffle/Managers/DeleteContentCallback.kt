/*
 * Reports a delete request's outcome to a CallBackListiner without parsing the body. HTTP 200
 * yields the fixed string "successfully deleted". Any other status, or any exception while
 * reading, yields a generic 500 CError. Transport failures are logged and mapped to an offline or
 * generic message according to SessionManager's connectivity check.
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

class DeleteContentCallback(var callback: CallBackListiner,context: Context) : Callback{
    var context = context
    override fun onFailure(call: Call, e: IOException) {
        Log.d("error",e.localizedMessage)
        if (!SessionManager.getInstance().isConnected(context)) {
            callback.onError(CError(e.hashCode(),context.getString(R.string.no_internet_connection)))
        } else {
            callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // Anything thrown in this block is caught and reported to the listener as a generic 500
        // error.
        try {
            // The body is read fully and logged, but only response.code decides the outcome; a
            // missing body throws here and lands in the catch below.
            val result = response.body!!.string()
            Log.d("Response",result)

            if (response.code == 200){
                callback.onSuccess("successfully deleted")
            } else if (response.code == 500){
                callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))
            } else{
                callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))
            }

        }catch (e:Exception){
            callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))
        }
    }
}
