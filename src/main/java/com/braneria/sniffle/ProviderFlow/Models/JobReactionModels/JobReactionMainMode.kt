/*
 * Response envelope: Gson reads status and message strings plus one nested JobReactionData from
 * the "data" key.
 */
package com.braneria.sniffle.ProviderFlow.Models.JobReactionModels

import com.google.gson.annotations.SerializedName

data class JobReactionMainMode
    (

        @SerializedName("status") val status : String,
        @SerializedName("message") val message : String,
        @SerializedName("data") val data : JobReactionData
    )
