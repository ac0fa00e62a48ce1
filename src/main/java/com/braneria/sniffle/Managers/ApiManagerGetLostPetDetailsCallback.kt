/*
 * Delivers lost-pet details from a LostPetMainModel reply. The body is parsed first, and a null
 * parse result stops with the generic code 500 error before the HTTP code is checked. A 200 passes
 * only the model's data to onSuccess. A 500 gives the generic error, and other codes give code 401
 * with the server's message. Transport failures pick between the localized no-connection message
 * and the generic one.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.LostPetModels.LostPetMainModel
import com.braneria.sniffle.R
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class ApiManagerGetLostPetDetailsCallback: Callback {
    val callback: CallBackListiner
    val context: Context

    constructor(callback: CallBackListiner, context: Context) {
        this.callback = callback
        this.context = context
    }


    override fun onResponse(call: Call, response: Response) {

        val r= response.body!!.string()
        Log.d("Response",r)
        val model = GsonBuilder().setLenient().create().fromJsonOrNull(r, LostPetMainModel::class.java)
        if (model == null) {
            callback.onError(CError(500, context.getString(R.string.we_are_work_on_application)))
            return
        }
        if(response.code== 200) {
            // The listener receives model.data rather than the wrapper model, so the caller must
            // expect that type.
            callback.onSuccess(model.data)
        } else if (response.code== 500){
            val e=CError(500,context.getString(R.string.we_are_work_on_application))
            callback.onError(e)
        } else {
            // For example, a 404 body with message "Pet not found" gives CError(401, "Pet not
            // found"); without a message the generic text is used.
            val e=CError(401,model.message ?: context.getString(R.string.we_are_work_on_application))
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
