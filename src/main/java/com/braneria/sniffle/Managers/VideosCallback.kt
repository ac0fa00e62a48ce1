/*
 * Delivers a video list reply as StreamingVideosMainModel through the listener, or a CError
 * otherwise. The body is read once and the model is wrapped in a lazy delegate, so parsing happens
 * only on the branch that first reads it and never on a 500. Transport failures are logged, then
 * given a no-connection or generic resource message depending on SessionManager's connectivity
 * check.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.R
import com.braneria.sniffle.StreamingKit.Models.StreamingVideosMainModel
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class VideosCallback(
    private val callback: CallBackListiner,
    private val context: Context
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Log.d("error", e.localizedMessage)
        if (!SessionManager.getInstance().isConnected(context)) {

            // The code is the exception's hash code rather than an HTTP status.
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
        // Read outside any try, so a null body throws out of this method; invalid JSON throws only
        // where the 200 branch reads the model.
        val responseData: String = response.body!!.string()

        Log.d("Response", responseData.toString())
        val gson = GsonBuilder().setLenient().create()


        // The lazy delegate parses at most once when it succeeds; a failed parse is not cached, so
        // a later read would try again.
        val model by lazy {
            gson.fromJson(
                responseData,
                StreamingVideosMainModel::class.java
            )
        }
        if (response.code == 200) {
            callback.onSuccess(model)
        } else if (response.code == 500) {
            val error: CError = CError(
                500,
                "${context.getString(R.string.we_are_work_on_application)}"
            )
            callback.onError(error)
        } else {
            // The try covers only the status read. For a 404 with a non-JSON body, the parse
            // throws and the message falls back to the HTTP reason phrase, such as "Not Found",
            // which is empty under HTTP/2. All codes other than 200 and 500 are sent as 401.
            val error: CError = CError(401, try { model.status } catch (e: Exception) { response.message })
            callback.onError(error)

        }


    }
}
