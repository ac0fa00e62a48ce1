/*
 * Maps a job-deletion request's result onto a CallBackListiner, parsing the body leniently into a
 * JobStatusModel. A 200 with status "success" in any case passes the model to onSuccess. Other
 * 200s and all 500s give a generic 500 error. Remaining codes forward the server's message as code
 * 401 when one is present. Unlike the neighbouring callbacks, transport failures pass the raw
 * exception message to the listener.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.JobStatusModel
import com.braneria.sniffle.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class DeleteJobCallback(var callback: CallBackListiner,context: Context) : Callback{
    var context = context

    override fun onFailure(call: Call, e: IOException) {
        // Both branches report e.message as text; when the exception has no message, toString
        // turns the null into the text "null".
        if (!SessionManager.getInstance().isConnected(context)) {
            callback.onError(CError(e.hashCode(),e.message.toString()))
        } else {
            callback.onError(CError(500,e.message.toString()))
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val result = response.body!!.string()

        Log.d("Response",result)

        val gson = GsonBuilder()
            .setLenient()
            .create()
        val model: JobStatusModel? = gson.fromJsonOrNull(result, JobStatusModel::class.java)
        if (response.code == 200){
            if(model != null && model.status.equals("success", ignoreCase = true)){
                callback.onSuccess(model)
            }
            else{
                callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))
            }
        } else if (response.code == 500){
            callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))
        } else{

            // The safe call also covers a null model. Example: a 404 with message "Job not found"
            // becomes CError(401, "Job not found").
            if (model?.message != null)
                callback.onError(CError(401,model.message!!))
            else callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))
        }
    }
}
