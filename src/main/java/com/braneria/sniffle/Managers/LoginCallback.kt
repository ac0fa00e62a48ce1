/*
 * Turns an OkHttp login reply into one call on the given CallBackListiner: either onSuccess with
 * the parsed AuthMainModel or onError with a CError, never both. The body is parsed leniently
 * whatever the HTTP code. Success needs both HTTP 200 and a status_code of 200 inside the body.
 * Other outcomes become errors with code 401 or 500. Transport failures arrive in onFailure, which
 * picks its message by connectivity.
 */
package com.braneria.sniffle.Managers

import android.content.Context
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

class LoginCallback(private val callback: CallBackListiner, private val context: Context): Callback{


    override fun onResponse(call: Call, response: Response) {
        // The body can be read only once, so it is kept in json. A body that does not parse
        // becomes a 500 error before the HTTP code is looked at.
        val json = response.body!!.string()
        var mResponse: AuthMainModel? = GsonBuilder().setLenient().create().fromJsonOrNull(json, AuthMainModel::class.java)
        if (mResponse == null) {
            callback.onError(CError(500, context.getString(R.string.we_are_work_on_application)))
            return
        }

        // Example: HTTP 200 with status_code 401 in the body gives CError(401, message), and a
        // body status of 403 gives CError(500, message).
        if (response.code == 200){
            if (mResponse.status_code != null && mResponse.status_code ==  200){
                callback.onSuccess(mResponse)
            }
            // 401 is also come with 200
            else if (mResponse.status_code != null && mResponse.status_code == 401){
                // A null message falls back to a generic text.
                callback.onError(CError(401, mResponse.message ?: context.getString(R.string.we_are_work_on_application)))
            }else{
                callback.onError(CError(500, mResponse.message ?: context.getString(R.string.we_are_work_on_application)))
            }
        }else if (response.code == 500){
            (callback.onError(CError(500,context.getString(R.string.we_are_work_on_application))))
        }else{
            // Any HTTP code other than 200 or 500, such as 403, is reported as 401 with the
            // server's message.
            callback.onError(CError(401, mResponse.message ?: context.getString(R.string.we_are_work_on_application)))
        }

    }


    override fun onFailure(call: Call, e: IOException) {
        // With no connection the CError code is the exception's hash code rather than an HTTP
        // code. When online, the generic we_are_work_on_application text is used with 500.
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
