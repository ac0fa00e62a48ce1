/*
 * Handles the OkHttp result of an add-dog request by parsing the body into ProfileMainModel and
 * reporting to the listener. Success needs both HTTP 200 and a status_code of 200 inside the body,
 * so the body can reject a request that the HTTP layer accepted. All response handling sits in one
 * try block, and read, parse and null errors end as a generic 500 CError instead of propagating
 * out of onResponse.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log

import com.google.gson.GsonBuilder
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.ProfileModels.ProfileMainModel
import com.braneria.sniffle.R

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class AddDogCallback(private val callback: CallBackListiner, private val context: Context) :
    Callback {


    override fun onResponse(call: Call, response: Response) {
        // Any exception from reading, parsing or the branches below is caught and reported to the
        // listener through onError.
        try {
            val res = response.body!!.string()
            Log.d("Response", res)
            val gson = GsonBuilder().create()

            // Parsing happens before the code check, so a non-JSON body on any code goes to the
            // catch. An empty body makes Gson return null, and the model access below then throws
            // into the catch.
            val model = gson.fromJson(res, ProfileMainModel::class.java)


            if (response.code == 200) {

                if (model.status_code != null && model.status_code == 200 ) {

                    callback.onSuccess(model)
                } else {
                    // A 200 whose body code is not 200, such as status_code 400, is reported as
                    // 301 with the body's message.
                    val errorResponse = CError(301,model.message.toString())
                    callback.onError(errorResponse)
                }
            }
            else if (response.code == 500) {
                val errorResponse = CError(500,context.getString(R.string.we_are_work_on_application))
                callback.onError(errorResponse)
            }
            else {
                // Other codes report 302; a null message throws here and is reported from the catch
                // below.
                val errorResponse = CError(302,model.message!!)
                callback.onError(errorResponse)
            }
        }
        catch (e:Exception)
        {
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
