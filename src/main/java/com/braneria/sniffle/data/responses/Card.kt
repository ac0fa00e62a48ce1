/*
 * Gson model of card details, with every field nullable.
 */
package com.braneria.sniffle.data.responses

import com.google.gson.annotations.SerializedName

/**
 * binDetails is List<Any?>, so its entries arrive as Gson's generic maps, lists or primitives.
 */
data class Card(
	@SerializedName("bin_details") val binDetails: List<Any?>?,
	@SerializedName("brand") val brand: String?,
	@SerializedName("expiry") val expiry: String?,
	@SerializedName("last_digits") val lastDigits: String?,
	@SerializedName("type") val type: String?
)
