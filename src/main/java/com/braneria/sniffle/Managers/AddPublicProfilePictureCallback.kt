/*
 * Handles the OkHttp result of a public-profile-picture upload. On HTTP 200 the body is parsed
 * into ProviderProfileMainModel and handed to the listener without any check of its fields. Other
 * codes become a CError, and any exception while reading or parsing is logged under "error" and
 * reported as a generic 500. Transport failures pass the exception's own message instead of a
 * localized string.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log

import com.google.gson.GsonBuilder
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.ProviderProfileModels.ProviderProfileMainModel
import com.braneria.sniffle.R

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class AddPublicProfilePictureCallback(private val callback: CallBackListiner, private val context: Context) :
    Callback {



    override fun onResponse(call: Call, response: Response) {
        try {
            val res = response.body!!.string()
            Log.d("Response", res)
            val gson = GsonBuilder().create()

            val model = gson.fromJson(res, ProviderProfileMainModel::class.java)
            if (response.code == 200) {

                callback.onSuccess(model)
            } else if (response.code == 500) {
                val errorResponse =
                    CError(500, context.getString(R.string.we_are_work_on_application))
                callback.onError(errorResponse)
            } else {
                // For codes other than 200 and 500, the body's status field becomes the error text
                // with code 302, not its message.
                val errorResponse = CError(302, model.status)
                callback.onError(errorResponse)
            }
        }
        catch (e:Exception)
        {
            Log.d("error",e.message.toString())
            val errorResponse = CError(500, context.getString(R.string.we_are_work_on_application))
            callback.onError(errorResponse)
        }


    }

    override fun onFailure(call: Call, e: IOException) {
        if (!SessionManager.getInstance().isConnected(context)) {
            val errorResponse = CError(e.hashCode(), e.message.toString())
            callback.onError(errorResponse)
        } else {
            val errorResponse = CError(500, e.message.toString())
            callback.onError(errorResponse)
        }
    }
}
