/*
 * Checks the reply to a password-reset token and calls onSuccess with the parsed
 * ForgatPasswordStatusModel, or onError with a CError. An unparsable body gives the generic error
 * at once. On 200 the status decides; on other codes the first entry of the body's error list is
 * shown when there is one. Every error from onResponse uses code 500.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.ForgotPasswordModels.ForgatPasswordStatusModel
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Checks the emailed reset token: any status other than "error" means the token is valid.
 */
class VerifyForgotPasswordTokenCallback(private val callback: CallBackListiner, private val context: Context): Callback {
    override fun onResponse(call: Call, response: Response) {
        val json = response.body!!.string()
        Log.d("Response", json.toString())
        val mResponse: ForgatPasswordStatusModel? = GsonBuilder().setLenient().create().fromJsonOrNull(json, ForgatPasswordStatusModel::class.java)
        if (mResponse == null) {
            callback.onError(CError(500, context.getString(R.string.we_are_work_on_application)))
            return
        }
        if (response.code == 200) {
            // The comparison is exact: a null status or any other text, even "ERROR" in other
            // casing, counts as valid.
            if (mResponse.status !="error"){
                callback.onSuccess(mResponse)
            }else {
                // Uses the first error entry; a null or empty list falls back to the generic text.
                callback.onError(CError(500, mResponse.error?.firstOrNull() ?: context.getString(R.string.we_are_work_on_application)))
            }
        }else if (response.code == 500){
            (callback.onError(CError(500, context.getString(R.string.we_are_work_on_application))))

        }else{
            // Unlike the other callbacks, failures with a message in the body are coded 500, not
            // 401.
            if (mResponse.error != null){
                callback.onError(CError(500, mResponse.error?.firstOrNull() ?: context.getString(R.string.we_are_work_on_application)))
            }else {
                (callback.onError(CError(500, context.getString(R.string.we_are_work_on_application))))
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // Offline errors carry the exception's hash code.
        if (!SessionManager.getInstance().isConnected(context)) {
            (callback.onError(e.hashCode().let {
                CError(
                    it,
                    context.getString(R.string.no_internet_connection)
                )
            }))
        } else {
            (callback.onError(CError(500, context.getString(R.string.we_are_work_on_application))))
        }
    }
}
