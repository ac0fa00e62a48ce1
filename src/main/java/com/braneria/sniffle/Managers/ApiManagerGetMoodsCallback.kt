/*
 * Fetches the mood list. The reply is parsed into MoodsMainModel with default Gson settings, and a
 * null result ends at once with the generic code 500 error. A 200 whose body status_code is 200
 * passes the list to onSuccess, using an empty ArrayList of Moods when data is absent. A 200 with
 * another status_code gives code 301, a 500 gives the generic error, and other codes give 302.
 * Transport failures use the localized no-connection or generic text.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.Moods.Moods
import com.braneria.sniffle.Models.Moods.MoodsMainModel
import com.braneria.sniffle.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class ApiManagerGetMoodsCallback: Callback {
    val callback: CallBackListiner
    val context: Context

    constructor(callback: CallBackListiner, context: Context) {
        this.callback = callback
        this.context = context
    }


    override fun onResponse(call: Call, response: Response) {
        val r= response.body!!.string()
        Log.d("Response",r)
        // The return inside run leaves onResponse, so the code checks below can assume a non-null
        // model.
        val model = GsonBuilder().create().fromJsonOrNull(r, MoodsMainModel::class.java) ?: run {
            callback.onError(CError(500, context.getString(R.string.we_are_work_on_application)))
            return
        }
        if(response.code== 200) {
            if(model.status_code==200) {
                // The listener receives the list itself rather than the model, and never null on
                // this path, so an empty result reads as zero moods, not as a failure.
                callback.onSuccess(model.data ?: ArrayList<Moods>())
            } else {
                // For example, HTTP 200 with status_code 404 and message "No moods" yields
                // CError(301, "No moods").
                val e=CError(301, model.message ?: context.getString(R.string.we_are_work_on_application))
                callback.onError(e)
            }
        } else if (response.code== 500){
            val e=CError(500,context.getString(R.string.we_are_work_on_application))
            callback.onError(e)
        } else {
            // Uses the message from the body, or a general message if the server omits it.
            val e=CError(302,model.message ?: context.getString(R.string.we_are_work_on_application))
            callback.onError(e)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        if(!SessionManager.getInstance().isConnected(context)) {
            val e=CError(e.hashCode(),context.getString(R.string.no_internet_connection))
            callback.onError(e)
        } else {
            val e=CError(500,context.getString(R.string.we_are_work_on_application))
            callback.onError(e)
        }
    }
}
