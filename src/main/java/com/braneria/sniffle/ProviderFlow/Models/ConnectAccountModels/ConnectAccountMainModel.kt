/*
 * Top-level connect-account response that Gson fills from JSON: success, status and message are
 * nullable, stripe_data nests ConnectAccountData, and connect_account nests Connect_account.
 */
package com.braneria.sniffle.ProviderFlow.Models.ConnectAccountModels

import com.google.gson.annotations.SerializedName

data class ConnectAccountMainModel(
    @SerializedName("success")
    val success: Boolean?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("stripe_data")
    val stripe_data: ConnectAccountData?,

    @SerializedName("connect_account")
    val connect_account: Connect_account
)
