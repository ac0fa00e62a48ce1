/*
 * Gson model pairing a currency code with a value kept as text.
 */
package com.braneria.sniffle.data.responses

import com.google.gson.annotations.SerializedName

data class Amount(
	@SerializedName("currency_code") val currencyCode: String?,
	@SerializedName("value") val value: String?
)
