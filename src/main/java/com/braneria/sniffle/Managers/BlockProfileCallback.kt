/*
 * Reports the OkHttp result of a block-profile request. The body is parsed into
 * SuccessResponseModel, but only its status_code is used. HTTP 200 with status_code 200 calls
 * onSuccess with an empty string, and every other outcome calls onError with a fixed or localized
 * message. The parsed model never reaches the listener.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log

import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.SuccessResponseModel
import com.braneria.sniffle.R

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class BlockProfileCallback(private val callback: CallBackListiner, private val context: Context) :
    Callback {


    override fun onResponse(call: Call, response: Response) {

        val res = response.body!!.string()
        Log.d("Response", res)
        val gson = GsonBuilder().setLenient().create()
        // Lenient parsing accepts slightly malformed JSON; a body that is not JSON leaves model
        // null.
        val model = gson.fromJsonOrNull(res, SuccessResponseModel::class.java)
        if (response.code == 200) {

            // ?. makes a null model yield null, which is not 200, so an unparsable 200 body takes
            // the error branch.
            if(model?.status_code==200)
            {
                callback.onSuccess("")
            }
            else
            {
                val errorResponse = CError(401,"server error try again")
                callback.onError(errorResponse)
            }

        }
        else if (response.code == 500) {
            val errorResponse = CError(500,context.getString(R.string.we_are_work_on_application))
            callback.onError(errorResponse)
        }
        else
        {
            // Codes other than 200 and 500 get the same localized 500 error as a 500 does.
            val errorResponse = CError(500,context.getString(R.string.we_are_work_on_application))
            callback.onError(errorResponse)
        }



    }

    override fun onFailure(call: Call, e: IOException) {
        if (!SessionManager.getInstance().isConnected(context)) {
            val errorResponse = CError(e.hashCode(),context.getString(R.string.no_internet_connection))
            callback.onError(errorResponse)
        } else {
            val errorResponse = CError(500,context.getString(R.string.we_are_work_on_application))
            callback.onError(errorResponse)
        }


    }
}
