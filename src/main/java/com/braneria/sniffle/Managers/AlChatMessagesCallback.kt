/*
 * Turns an OkHttp reply for chat history into one call on the CallBackListiner. onResponse reads
 * the body as text, parses it into a ChatHistoryMainModel and then chooses between onSuccess and
 * onError from the HTTP code together with the body's status_code. onFailure handles calls that
 * got no reply and picks its message by asking SessionManager whether the device is connected.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.ChatMessageHistoryModels.ChatHistoryMainModel
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class AlChatMessagesCallback constructor(private val callback: CallBackListiner, private val context: Context) :
    Callback {
    override fun onResponse(call: Call, response: Response) {


        // OkHttp lets a body be read only once, so the text is kept here and used both for the log
        // and for parsing.
        val responseData = response.body!!.string()
        Log.d("Response", "$responseData")
        val gson = GsonBuilder().create()
        // A null result is allowed here, and every branch below handles it: HTTP 200 then becomes
        // an error, and the message falls back to the generic string.
        val chatHistoryMainModel = gson.fromJsonOrNull(responseData, ChatHistoryMainModel::class.java)
        // Success needs HTTP 200 and also status_code 200 in the body. For example, HTTP 200 with
        // status_code 404 still ends as CError(301, body message).
        if (response.code == 200) {
            if (chatHistoryMainModel != null && chatHistoryMainModel.status_code == 200) {
                callback.onSuccess(chatHistoryMainModel)
            } else {
                callback.onError(
                    CError(
                        301,
                        chatHistoryMainModel?.message
                            ?: context.getString(R.string.we_are_work_on_application)
                    )
                )
            }

        } else if (response.code == 500) {

            // A server error ignores the body's message and always uses the generic string.
            callback.onError(
                CError(
                    500,
                    context.getString(R.string.we_are_work_on_application)
                )
            )
        } else {

            // Any other HTTP code maps to 302. For example, HTTP 401 with a body message "x" gives
            // CError(302, "x").
            callback.onError(
                CError(
                    302,
                    chatHistoryMainModel?.message
                        ?: context.getString(R.string.we_are_work_on_application)
                )
            )

        }


    }

    override fun onFailure(call: Call, e: IOException) {

        // The error code here is the exception's hash code, not an HTTP status.
        if (!SessionManager.getInstance().isConnected(context)) {
            callback.onError(
                CError(
                    e.hashCode(), context.getString(R.string.no_internet_connection)

                )
            )


        } else {

            // A failure while connected, such as a timeout or a refused connection, is reported
            // like a server error with code 500.
            callback.onError(
                CError(
                    500,
                    context.getString(R.string.we_are_work_on_application)
                )
            )
        }

    }
}
