/*
 * Reports the OkHttp result of an add-comment request to a CallBackListiner. Only a 200 response
 * is parsed into CommentsMainModel, which goes to onSuccess without any check of its fields. A
 * 500, any other code, a body that fails to parse and a transport failure all become a CError
 * instead.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.CommentModels.CommentsMainModel
import com.braneria.sniffle.R

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class AddCommentCallback(private val callback: CallBackListiner, private val context: Context) :
    Callback {


    override fun onResponse(call: Call, response: Response) {

        val res = response.body!!.string()
        Log.d("Response", res)
        // Lenient mode lets Gson accept JSON that strays slightly from the strict grammar, such as
        // unquoted names.
        val gson = GsonBuilder().setLenient().create()


        if (response.code == 200) {
                // Parsed only here; the 200 branch hands this model to the listener.
                val model = try {
                    gson.fromJson(res, CommentsMainModel::class.java)
                } catch (e: JsonParseException) {
                    callback.onError(CError(500, context.getString(R.string.we_are_work_on_application)))
                    return
                }



                callback.onSuccess(model)



        }
        else if (response.code == 500) {
            val errorResponse = CError(500,context.getString(R.string.we_are_work_on_application))
            callback.onError(errorResponse)
        }
        else
        {
            // Codes other than 200 and 500, such as 404, are reported as 401 with a fixed text.
            val errorResponse = CError(401,"sds")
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
