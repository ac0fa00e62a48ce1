/*
 * Reports a logout reply to the listener. HTTP 200 alone means success and passes the fixed string
 * "success" to onSuccess. The body is logged but never parsed. Every other code gives a 500 error
 * with the generic text.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class LogoutCallback(private val callback: CallBackListiner, private val context: Context): Callback{
    override fun onResponse(call: Call, response: Response) {

        // Logging reads, and so consumes, the body; nothing later in this method uses it.
        Log.d("Response", response.body!!.string().toString())

        if (response.code == 200){
            (callback.onSuccess("success"))

        }else if (response.code == 500){
            (callback.onError(CError(500, context.getString(R.string.we_are_work_on_application))))
        }else{
            (callback.onError(CError(500, context.getString(R.string.we_are_work_on_application))))
        }

    }

    override fun onFailure(call: Call, e: IOException) {
        // When online, the error text is the exception's message, which becomes the text "null" if
        // the message is absent.
        if (!SessionManager.getInstance().isConnected(context)){
            (callback.onError(e.hashCode().let {
                CError(it,
                    context.getString(R.string.no_internet_connection)
                ) }))
        } else {
            (callback.onError(CError(500, e.message.toString())))
        }
    }
}
