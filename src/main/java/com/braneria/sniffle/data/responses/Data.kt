/*
 * Gson model of an order with id, status, links, payment source and purchase units.
 */
package com.braneria.sniffle.data.responses

import com.google.gson.annotations.SerializedName

/**
 * purchaseUnits may be null and may hold null elements, so check both.
 */
data class Data(
	@SerializedName("id") val id: String?,
	@SerializedName("links") val links: List<Link>?,
	@SerializedName("payment_source") val paymentSource: PaymentSource?,
	@SerializedName("purchase_units") val purchaseUnits: List<PurchaseUnit?>?,
	@SerializedName("status") val status: String?
)
