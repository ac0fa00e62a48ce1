/*
 * Gson model of one capture record, holding id, status and timestamps alongside nested amount,
 * links, processor response, seller protection and receivable breakdown objects.
 */
package com.braneria.sniffle.data.responses

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a JSON object missing any key still parses, and times and status
 * remain raw strings.
 */
data class Capture(
	@SerializedName("amount") val amount: Amount?,
	@SerializedName("create_time") val createTime: String?,
	@SerializedName("final_capture") val finalCapture: Boolean?,
	@SerializedName("id") val id: String?,
	@SerializedName("links") val links: List<Link>?,
	@SerializedName("network_transaction_reference") val networkTransactionReference: NetworkTransactionReference?,
	@SerializedName("processor_response") val processorResponse: ProcessorResponse?,
	@SerializedName("seller_protection") val sellerProtection: SellerProtection?,
	@SerializedName("seller_receivable_breakdown") val sellerReceivableBreakdown: SellerReceivableBreakdown?,
	@SerializedName("status") val status: String?,
	@SerializedName("update_time") val updateTime: String?
)
