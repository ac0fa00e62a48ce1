/*
 * Gson wrapper that reads only the charges_payload object of a transaction.
 */
package com.braneria.sniffle.ProviderFlow.Models.JobHistoryModels

import com.google.gson.annotations.SerializedName

data class Transaction (

    @SerializedName("charges_payload") val charges_payload : Charges_payload

)
