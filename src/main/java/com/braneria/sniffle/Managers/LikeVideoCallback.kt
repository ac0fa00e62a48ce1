/*
 * Reports the outcome of a video like request to a CallBackListiner without parsing the reply
 * body. Transport failures get a no-connection or generic message, depending on SessionManager's
 * connectivity check. In onResponse only status 200 counts as success, and it passes a fixed
 * confirmation string rather than server data.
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

class LikeVideoCallback(
    private val callback: CallBackListiner,
    private val context: Context
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (!SessionManager.getInstance().isConnected(context)) {

            // The error code is the exception's hash code rather than an HTTP status.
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
        // The body is only read and logged; nothing in it affects which listener method is called.
        val responseData: String = response.body!!.string()

        Log.d("Response", responseData.toString())


        // Every code other than 200, including 403 and 500, ends in the same code-500 error with
        // the generic resource message.
        if (response.code == 200) {
            callback.onSuccess("Video Liked Successfully")
        } else if (response.code == 403) {
            val error: CError = CError(
                500,
                "${context.getString(R.string.we_are_work_on_application)}"
            )
            callback.onError(error)
        } else if (response.code == 500) {
            val error: CError = CError(
                500,
                "${context.getString(R.string.we_are_work_on_application)}"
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
}
