/*
 * Gson fills the nullable status and message fields from the matching JSON keys.
 */
package com.braneria.sniffle.Models

import com.google.gson.annotations.SerializedName

data class DeleteCommentModel(
        @SerializedName("status") val status: String?,
        @SerializedName("message") val message: String?)
