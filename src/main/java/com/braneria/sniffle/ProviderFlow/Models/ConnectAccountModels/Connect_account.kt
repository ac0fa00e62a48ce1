/*
 * Holds the id string read from the connect_account JSON object.
 */
package com.braneria.sniffle.ProviderFlow.Models.ConnectAccountModels

import com.google.gson.annotations.SerializedName

data class Connect_account(
    @SerializedName("id")
    val id: String
)
