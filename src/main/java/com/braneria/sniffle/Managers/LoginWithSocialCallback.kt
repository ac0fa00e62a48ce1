/*
 * Handles a social-login reply in the same way as LoginCallback, except that the body is parsed
 * only when the HTTP code is 200. Every non-200 code, 500 or not, ends in a 500 error with the
 * generic we_are_work_on_application text, and the body is not used. Success needs status_code 200
 * in the body. Any other body status is reported with code 300 and the server's message.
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
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class LoginWithSocialCallback(private val callback: CallBackListiner, private val context: Context): Callback{
    override fun onResponse(call: Call, response: Response) {
        // The body is read and logged before any check, so it is consumed even when the HTTP code
        // is an error.
        val json = response.body!!.string()
        Log.d("Response", json.toString())


        if (response.code == 200){
            var mResponse: AuthMainModel? = GsonBuilder().setLenient().create().fromJsonOrNull(json, AuthMainModel::class.java)
            // A body that fails lenient parsing into AuthMainModel is reported as 500.
            if (mResponse == null){
                callback.onError(CError(500, context.getString(R.string.we_are_work_on_application)))
            }else if (mResponse.status_code !=null && mResponse.status_code ==  200){
                callback.onSuccess(mResponse)
            }else{
                // A null message falls back to a generic text.
                callback.onError(CError(300, mResponse.message ?: context.getString(R.string.we_are_work_on_application)))
            }
        }else if (response.code == 500){
            (callback.onError(CError(500, context.getString(R.string.we_are_work_on_application))))
        }else{
            (callback.onError(CError(500, context.getString(R.string.we_are_work_on_application))))
        }


    }

    override fun onFailure(call: Call, e: IOException) {
        // When offline, the code is the exception's hash code and the text is
        // no_internet_connection; otherwise the code is 500 with the generic text.
        if (!SessionManager.getInstance().isConnected(context)){
            (callback.onError(e.hashCode().let {
                CError(it,
                    context.getString(R.string.no_internet_connection)
                ) }))
        } else {
            (callback.onError(CError(500,context.getString(R.string.we_are_work_on_application))))
        }
    }
}
