/*
 * Maps a rate-and-review reply onto the listener. The body is parsed leniently into
 * ConfirmAndPayMainModel before the HTTP code is checked. Success needs HTTP 200 and a status
 * equal to "success", ignoring case. A 200 reply with any other status, or with a body that does
 * not parse, becomes a 500 error.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.ConfirmAndPayModels.ConfirmAndPayMainModel
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class RateAndReviewCallback(private val callback: CallBackListiner, private val context: Context): Callback {
    override fun onResponse(call: Call, response: Response) {
        val json = response.body!!.string()
        Log.d("Response", json.toString())
        // Parsing comes first so that the non-200 branch can report the server's own message.
        var mResponse: ConfirmAndPayMainModel? = GsonBuilder().setLenient().create().fromJsonOrNull(json, ConfirmAndPayMainModel::class.java)
        if(response.code == 200) {
            if (mResponse != null && mResponse.status.equals("success", true)) {
                (callback.onSuccess(mResponse))
            }else {
                (callback.onError(CError(500, context.getString(R.string.we_are_work_on_application))))

            }
        }else if (response.code == 500){
            (callback.onError(CError(500, context.getString(R.string.we_are_work_on_application))))
        }else{
            // Example: HTTP 422 with message "x" gives CError(401, "x"). A missing message, or a
            // body that did not parse, gives 500 with the generic text.
            if (mResponse?.message != null){
                (callback.onError(CError(401, mResponse?.message!!)))
            }else {
                (callback.onError(CError(500, context.getString(R.string.we_are_work_on_application))))
            }


        }

    }

    override fun onFailure(call: Call, e: IOException) {
        // Both branches use the exception's message as the text. The code is the exception's hash
        // code when offline and 500 otherwise.
        if (!SessionManager.getInstance().isConnected(context)){
            (callback.onError(CError(e.hashCode(), e.message.toString())))
        } else {
            (callback.onError(CError(500, e.message.toString())))
        }
    }
}
