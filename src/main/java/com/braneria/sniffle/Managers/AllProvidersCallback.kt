/*
 * Parses an OkHttp reply into a ProviderDataMainModel with a lenient Gson and reports it to the
 * CallBackListiner. Success means HTTP 200 plus a status of "success", compared without regard to
 * case. For codes other than 200 and 500, the status text itself becomes the error message.
 * onFailure forwards the exception's text, with the code chosen by SessionManager's connectivity
 * check.
 */
package com.braneria.sniffle.Managers

import android.content.Context
import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.fromJsonOrNull
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.ProviderFlow.Models.GetAllProvidersModel.ProviderDataMainModel
import com.braneria.sniffle.R
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class AllProvidersCallback constructor(private val callback: CallBackListiner, private val context: Context) :
    Callback {
    override fun onResponse(call: Call, response: Response) {


        // The body is captured once, because OkHttp cannot read it a second time, and then logged.
        val responseData = response.body!!.string()
        Log.d("PResponse", "$responseData")
        val gson = GsonBuilder().setLenient().create()
        // The result may be null, and each branch below guards against that before using it.
        val allVendorsMain = gson.fromJsonOrNull(responseData, ProviderDataMainModel::class.java)
        if (response.code == 200) {
            // "SUCCESS" also passes because case is ignored. A null model or a null status does
            // not pass.
            if (allVendorsMain != null && allVendorsMain.status.equals("success", true)) {

                callback.onSuccess(allVendorsMain)
            } else {

                // HTTP 200 without success is reported as code 500 with the generic string.
                callback.onError(
                    CError(
                        500,
                        context.getString(R.string.we_are_work_on_application)
                    )
                )
            }

        } else if (response.code == 500) {

            // A 500 reply always gets the generic string.
            callback.onError(
                CError(
                    500, context.getString(R.string.we_are_work_on_application)

                )
            )
        } else {

            // The status field, not a message, becomes the error text. For example, HTTP 404 with
            // status "failed" gives CError(401, "failed").
            if (allVendorsMain?.status != null) {
                callback.onError(
                    CError(
                        401,
                        allVendorsMain.status
                    )
                )
            } else {
                // With no model or no status, the fallback is 500 and the generic string.
                callback.onError(
                    CError(
                        500,
                        context.getString(R.string.we_are_work_on_application)
                    )
                )
            }

        }

    }

    override fun onFailure(call: Call, e: IOException) {

        // The code is the exception's hash code, and the message is the exception text.
        if (!SessionManager.getInstance().isConnected(context)) {
            callback.onError(
                CError(
                    e.hashCode(),
                    e.message.toString()
                )
            )
        } else {

            // When connected, the same exception text is sent under code 500.
            callback.onError(
                CError(
                    500,
                    e.message.toString()
                )
            )
        }

    }
}
