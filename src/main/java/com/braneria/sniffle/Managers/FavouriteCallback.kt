/*
 * Handles a request's result by leniently parsing the body into an AuthMainModel and passing it to
 * a CallBackListiner. A body that yields no model ends in a generic 500 error before the status is
 * read. HTTP 200 alone means success, with no check of any status field inside the body. A 500
 * gives the generic message, and other codes forward the server's message under code 401.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.UserAuthModel.AuthMainModel
import com.braneria.sniffle.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class FavouriteCallback(var callback: CallBackListiner,context: Context) : Callback{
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

        val gson = GsonBuilder()
            .setLenient()
            .create()
        val model = gson.fromJsonOrNull(result, AuthMainModel::class.java)
        if (model == null) {
            callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))
            return
        }
        // Because onSuccess depends only on the HTTP code, a 200 whose body reports a failure in
        // its own fields still reaches the listener as success.
        if (response.code == 200){
            callback.onSuccess(model)
        } else if (response.code == 500){
            callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))
        } else{

            if (model.message != null)
                callback.onError(CError(401,model.message!!))
            else callback.onError(CError(500,context.getString(R.string.we_are_work_on_application)))
        }
    }
}
