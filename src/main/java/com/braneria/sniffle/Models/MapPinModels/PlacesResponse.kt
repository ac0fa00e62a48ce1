/*
 * Top-level reply parsed by Gson into a list of Pin results, a status string and next_page_token,
 * the only field typed as nullable.
 */
package com.braneria.sniffle.Models.MapPinModels

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PlacesResponse(
        @SerializedName("next_page_token")
        val next_page_token: String?,
        @SerializedName("results")
        val results: ArrayList<Pin>,
        @SerializedName("status")
        val status: String
)
