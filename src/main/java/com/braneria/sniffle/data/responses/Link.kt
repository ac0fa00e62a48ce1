/*
 * Gson fills href, method and rel from a JSON link object; any missing key stays null.
 */
package com.braneria.sniffle.data.responses

import com.google.gson.annotations.SerializedName

data class Link(
    @SerializedName("href")
    val href: String?,
    @SerializedName("method")
    val method: String?,
    @SerializedName("rel")
    val rel: String?
)
