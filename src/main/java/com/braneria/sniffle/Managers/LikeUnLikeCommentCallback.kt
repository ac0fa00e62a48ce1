/*
 * Turns the HTTP result of a comment like or unlike request into one listener call: onSuccess with
 * a parsed DeleteCommentModel, or onError with a CError. onFailure handles transport errors and
 * picks its message by asking SessionManager whether the device is connected. onResponse reads the
 * body once, parses it leniently, then branches on the status code and the model's status field,
 * and each branch calls the listener once.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.DeleteCommentModel
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class LikeUnLikeCommentCallback(
    private val callback: CallBackListiner,
    private val context: Context
) : Callback {
    override fun onFailure(call: Call, e: IOException) {

        // The connection check only chooses the message; a failed request on a live connection is
        // reported as a server-side problem with code 500.
        if (!SessionManager.getInstance().isConnected(context)) {

            // The code here is the exception's hash code, not an HTTP status, so callers can't
            // compare it against status numbers.
            val error: CError = CError(
                e.hashCode(),
                "${context.getString(R.string.no_internet_connection)}"
            )
            callback.onError(error)
        } else {
            val error: CError = CError(
                500,
                "${context.getString(R.string.we_are_work_on_application)}"
            )
            callback.onError(error)
        }
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // A missing body is read as empty text; invalid or empty JSON falls back to a model with null fields.
        val responseData: String = response.body?.string() ?: ""

        Log.d("Response", responseData.toString())
        // Lenient mode lets Gson accept loosely formed JSON, such as unquoted names, instead of
        // throwing.
        val gson = GsonBuilder().setLenient().create()


        val model = try {
            gson.fromJson(
                responseData,
                DeleteCommentModel::class.java
            )
        } catch (e: Exception) {
            null
        } ?: gson.fromJson("{}", DeleteCommentModel::class.java)
        if (response.code == 200) {
            // A 200 reply only counts as success when status matches "success" ignoring case, so
            // "SUCCESS" passes, but a 200 with status "fail" becomes a code-500 error carrying the
            // server's message.
            if (model.status.equals("success",true)){
                callback.onSuccess(model)
            } else {
                val error: CError = CError(
                    500, model.message.toString()
                )
                callback.onError(error)
            }
        } else if (response.code == 500) {
            val error: CError = CError(
                500,
                "${context.getString(R.string.we_are_work_on_application)}"
            )
            callback.onError(error)
        } else {
            // Any other code, such as 404, passes the server's message on under code 401; without
            // a message the generic resource text is used.
            if (model.message == null) {
                val error: CError = CError(
                    500,
                    "${context.getString(R.string.we_are_work_on_application)}"
                )
                callback.onError(error)
            } else {
                val error: CError = CError(401, model.message)
                callback.onError(error)
            }

        }

    }
}
