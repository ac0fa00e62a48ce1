/*
 * Carries only the processor's response code string, as mapped by Gson.
 */
package com.braneria.sniffle.data.responses

import com.google.gson.annotations.SerializedName

data class ProcessorResponse(
    @SerializedName("response_code")
    val responseCode: String?
)
