/*
 * Turns an OkHttp reply for the comments request into a call on the CallBackListiner. A 200 body
 * is parsed leniently by Gson into CommentsMainModel and passed to onSuccess. Every other outcome
 * of onResponse becomes a CError with code 500 and the localized generic text. onFailure handles
 * transport errors and picks the no-connection message only when SessionManager reports no
 * connection.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.CommentModels.CommentsMainModel
import com.braneria.sniffle.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class ApiManagerGetCommentsCallback: Callback {
    val callback:CallBackListiner
    val context: Context

    constructor(callback: CallBackListiner,context: Context) : super() {
        this.callback = callback
        this.context = context
    }

    override fun onResponse(call: Call, response: Response) {
        try {


            // string() reads the whole body once. A null body or a read error jumps to the catch
            // below, so the listener still gets an error.
            val r= response.body!!.string()
            Log.d("Response",r)
            // Only exactly 200 counts as success; another 2xx code such as 201 falls through to
            // the last branch.
            if(response.code== 200) {
                val model = GsonBuilder().setLenient().create().fromJson(r, CommentsMainModel::class.java)
                callback.onSuccess(model)
            } else if (response.code== 500){
                val e=CError(500,context.getString(R.string.we_are_work_on_application))
                callback.onError(e)
            } else {
                val e=CError(500,context.getString(R.string.we_are_work_on_application))
                callback.onError(e)
            }
        }catch (e:Exception) {
            // Errors while reading or parsing the response are reported to the listener
            val err=CError(500,context.getString(R.string.we_are_work_on_application))
            callback.onError(err)
        }



    }

    override fun onFailure(call: Call, e: IOException) {
        Log.d("error",e.localizedMessage)
        if(!SessionManager.getInstance().isConnected(context)) {
            // Here the error code is the IOException's hash code, not an HTTP-style number.
            val e=CError(e.hashCode(),context.getString(R.string.no_internet_connection))
            callback.onError(e)
        } else {
            val e=CError(500,context.getString(R.string.we_are_work_on_application))
            callback.onError(e)
        }
    }
}
