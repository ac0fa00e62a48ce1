/*
 * Forwards the result of storing a chat message: onSuccess with an empty string on HTTP 200,
 * onError with the generic 500 text otherwise, and onFailure for requests that got no reply.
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

/**
 * Reports whether a chat message was stored. Only the HTTP code matters; the body is only logged.
 */
class SaveChatMessageCallback(private val callback: CallBackListiner, private val context: Context): Callback{
    override fun onResponse(call: Call, response: Response) {
        Log.d("Response", response.body!!.string())

        // Only exactly 200 succeeds; other 2xx codes such as 204 are reported as error 500.
        if (response.code == 200){
            (callback.onSuccess(""))
        }else{
            (callback.onError(CError(500, context.getString(R.string.we_are_work_on_application))))
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // When offline, the exception's hash code becomes the CError code instead of an HTTP
        // status.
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
