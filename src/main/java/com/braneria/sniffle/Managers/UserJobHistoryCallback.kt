/*
 * Parses a job history reply into JobHistoryMainModel for the listener and reports anything else
 * as a CError. onResponse reads the body once, parses it leniently, and calls onSuccess only for a
 * 200 whose status is "success" in any letter case. All other response outcomes get code 500 with
 * the generic resource text. onFailure passes the exception's own message, using its hash code as
 * the code when SessionManager reports no connection.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.JobHistoryModels.JobHistoryMainModel
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class UserJobHistoryCallback(
    private val callback: CallBackListiner,
    private val context: Context
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (!SessionManager.getInstance().isConnected(context)) {

            // The text is the exception message rather than a resource string, so users may see
            // technical English.
            val error: CError = CError(e.hashCode(), e.message.toString())
            callback.onError(error)
        } else {
            val error: CError = CError(500, e.message.toString())
            callback.onError(error)
        }
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        // A missing body or unparseable JSON leaves model null, which reaches the error paths
        // below.
        val responseData: String = response.body?.string() ?: ""

        Log.d("Response", responseData.toString())
        val gson = GsonBuilder().setLenient().create()


        // Gson throws on malformed JSON even in lenient mode, and it returns null for empty text;
        // both cases end as null here.
        val model: JobHistoryMainModel? = try {
            gson.fromJson(
                responseData,
                JobHistoryMainModel::class.java
            )
        } catch (e: Exception) {
            null
        }
        if (response.code == 200) {

            // The null check comes first so status is never read from a missing model; a 200 with
            // status "fail" or with no body becomes an error.
            if (model != null && model.status.equals("success",true)){
                callback.onSuccess(model)
            } else {
                val error: CError = CError(
                    500,
                    context.getString(R.string.we_are_work_on_application)
                )
                callback.onError(error)
            }
        } else if (response.code == 500) {
            // A 500 never looks at the model, even when the body parsed.
            val error: CError = CError(
                500,
                context.getString(R.string.we_are_work_on_application)
            )
            callback.onError(error)
        } else {
            if (model?.status.equals("success")) {
                val error: CError = CError(
                    500,
                    context.getString(R.string.we_are_work_on_application)
                )
                callback.onError(error)
            } else {
                val error: CError = CError(
                    500,
                    context.getString(R.string.we_are_work_on_application)
                )
                callback.onError(error)
            }

        }



    }
}
