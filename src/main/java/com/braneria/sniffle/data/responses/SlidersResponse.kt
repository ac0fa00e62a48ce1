/*
 * Holds one slider entry that Gson fills from JSON, with each key mapped to a property through its
 * SerializedName annotation.
 */
package com.braneria.sniffle.data.responses

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson leaves absent keys null; buttonIcon and icon are Any?,
 * so they keep whatever JSON type arrives.
 */
data class SlidersResponse(
    @SerializedName("button_icon")
    val buttonIcon: Any?,
    @SerializedName("button_text")
    val buttonText: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("icon")
    val icon: Any?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("order")
    val order: Int?,
    @SerializedName("target_page")
    val targetPage: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("updated_at")
    val updatedAt: String?
)
