/*
 * Models a reply whose data field is a nullable boolean flag with a message.
 */
package com.braneria.sniffle.data.responses

import com.google.gson.annotations.SerializedName

data class WalkMessageInfoResponse(
    @SerializedName("data")
    val data: Boolean?,
    @SerializedName("message")
    val message: String?
)
