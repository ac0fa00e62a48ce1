/*
 * Parses a provider profile reply into ProviderProfileMainModel and hands it, or a CError, to the
 * listener. onResponse reads the body once, parses it with a strict Gson and routes by status
 * code. Any exception inside the try, including a parse failure, becomes a code-500 error whose
 * text is the raw body followed by the status code. Transport failures pass the exception's own
 * message rather than a string resource.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.ProviderProfileModels.ProviderProfileMainModel
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ProviderProfileCallback(
    private val callback: CallBackListiner,
    private val context: Context
) : Callback {
    override fun onFailure(call: Call, e: IOException) {

        if (!SessionManager.getInstance().isConnected(context)) {

            val error: CError = CError(e.hashCode(), e.message.toString())
            callback.onError(error)
        } else {
            val error: CError = CError(500, e.message.toString())
            callback.onError(error)
        }
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val responseData: String = response.body!!.string()
        Log.d("Response", responseData)
        try {
            val gson = GsonBuilder().create()

            // With an empty body Gson returns null, so a 200 passes null to onSuccess, while other
            // codes throw on model.status and land in the catch.
            val model = gson.fromJson(
                responseData,
                ProviderProfileMainModel::class.java
            )
            if (response.code == 200) {
                callback.onSuccess(model)
            } else if (response.code == 500) {
                // For a 500 with body {"error":1} the message is "{"error":1} 500".
                val error: CError = CError(500, "$responseData ${response.code}")
                callback.onError(error)
            } else {
                // Other codes, such as 401, are reported under code 302 with the model's status
                // field as the text.
                val error: CError =
                    CError(302, model.status)
                callback.onError(error)

            }

        } catch (e: Exception) {
            Log.d("erroe", e.message.toString())
            val error: CError = CError(500, "$responseData ${response.code}")
            callback.onError(error)
        }

    }
}
