/*
 * Gson envelope wrapping a Data payload together with message and status strings.
 */
package com.braneria.sniffle.data.responses

import com.google.gson.annotations.SerializedName

data class CaptureResponse(
	@SerializedName("data") val data: Data?,
	@SerializedName("message") val message: String?,
	@SerializedName("status") val status: String?
)
