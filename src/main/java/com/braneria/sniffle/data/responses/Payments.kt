/*
 * Holds the list of captures that Gson reads; it is null when the key is absent.
 */
package com.braneria.sniffle.data.responses

import com.google.gson.annotations.SerializedName

data class Payments(
    @SerializedName("captures")
    val captures: List<Capture>?
)
