/*
 * Immutable Gson-mapped record in which each property name matches its JSON key, and every
 * property is declared non-null.
 */
package com.braneria.sniffle.Models

import com.google.gson.annotations.SerializedName

data class PayLoad(
    @SerializedName("user_id") val user_id: Int,
    @SerializedName("message_type") val message_type: String,
    @SerializedName("msg") val msg: String,
    @SerializedName("target_page") val target_page: String
    )
