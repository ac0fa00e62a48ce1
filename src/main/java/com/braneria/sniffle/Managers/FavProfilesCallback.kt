/*
 * Converts an OkHttp response for profiles into a CallBackListiner call, parsing the body into a
 * ProfileMainModel with a non-lenient Gson. A null model stops processing with a generic 500
 * before the status is examined. Success requires both HTTP 200 and a status_code field of 200 in
 * the body. Each other outcome is an onError whose code marks where it failed: 301 for the body
 * status, 500 for a server error, 302 for any other HTTP code.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.ProfileModels.ProfileMainModel
import com.braneria.sniffle.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class FavProfilesCallback(callback:CallBackListiner,context: Context) : Callback {
    var callback = callback
    var context = context

    override fun onFailure(call: Call, e: IOException) {

        if (!SessionManager.getInstance().isConnected(context)) {
            callback.onError(CError(e.hashCode(),context.getString(R.string.no_internet_connection)))
        } else {
            callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))
        }

    }

    override fun onResponse(call: Call, response: Response) {
        val result = response.body!!.string()

        Log.d("Response",result)

        val gson = GsonBuilder().create()
        val model = gson.fromJsonOrNull(result, ProfileMainModel::class.java)
        if (model == null) {
            callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))
            return
        }
        if (response.code == 200){
            // Example: HTTP 200 with status_code 404 and message "No favourites" reports
            // CError(301, "No favourites"); a missing message falls back to the generic string.
            if(model.status_code != null && model.status_code!! == 200){
                callback.onSuccess(model)
            }
            else{
                callback.onError(CError(301,model.message ?: context.getString(R.string.we_are_work_on_application)))
            }
        } else if (response.code == 500){
            callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))
        } else{
            callback.onError(CError(302,model.message ?: context.getString(R.string.we_are_work_on_application)))
        }
    }
}
