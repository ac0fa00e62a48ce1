/*
 * Parses an OkHttp reply into a BannerMainModel and reports it to the CallBackListiner. A parse
 * error ends the method early and reports the raw HTTP code. After that, HTTP 200 counts as
 * success without checking any field in the body. onFailure picks between a no-connection message
 * and a generic one using SessionManager's connectivity check.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.BannerModel.BannerMainModel
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class BannersCallback constructor(private val callback: CallBackListiner, private val context: Context) :
    Callback {
    override fun onResponse(call: Call, response: Response) {


        // The body is read once, and that text is reused for logging and parsing.
        val responseData = response.body!!.string()
        Log.d("Response", "$responseData")
        val gson = GsonBuilder().setLenient().create()
        // Only JsonParseException is caught. Gson's JsonSyntaxException is a subclass of it, so
        // malformed JSON also lands in this catch.
        val bannerMainModel = try {
            gson.fromJson(
                responseData,
                BannerMainModel::class.java
            )
        } catch (e: JsonParseException) {
            // The raw HTTP code is reported here. For example, HTTP 503 with an unparseable body
            // gives CError(503, generic string).
            callback.onError(
                CError(
                    response.code, context.getString(R.string.we_are_work_on_application)
                )
            )
            return
        }
        // HTTP 200 alone means success. No status field in the body is checked.
        if (response.code == 200) {
            callback.onSuccess(bannerMainModel)

        } else if (response.code == 500) {

            callback.onError(
                CError(
                    500, context.getString(R.string.we_are_work_on_application)

                )
            )
        } else {

            // Every other code is reported as 401 with the body's message, whatever the actual
            // HTTP status was.
            callback.onError(
                CError(
                    401, bannerMainModel.message

                )

            )


        }


    }

    override fun onFailure(call: Call, e: IOException) {

        // The code is the exception's hash code, paired with the no-connection string.
        if (!SessionManager.getInstance().isConnected(context)) {
            callback.onError(
                CError(
                    e.hashCode(), context.getString(R.string.no_internet_connection)

                )
            )


        } else {

            // When connected, the failure is treated as a server error, code 500.
            callback.onError(
                CError(
                    500,
                    context.getString(R.string.we_are_work_on_application)
                )
            )
        }

    }
}
