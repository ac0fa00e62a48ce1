/*
 * Gson model of a gross amount, with currency code and value as strings.
 */
package com.braneria.sniffle.data.responses

import com.google.gson.annotations.SerializedName

data class GrossAmount(
	@SerializedName("currency_code") val currencyCode: String?,
	@SerializedName("value") val value: String?
)
