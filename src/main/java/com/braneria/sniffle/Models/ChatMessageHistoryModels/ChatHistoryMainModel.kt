package com.braneria.sniffle.Models.ChatMessageHistoryModels

import com.google.gson.annotations.SerializedName

/**
 * The answer to GET api/chats: one page of the conversation's messages under data.data.
 */
data class ChatHistoryMainModel(
    @SerializedName("message") val message: String? = null,
    @SerializedName("status_code") val status_code: Int? = null,
    @SerializedName("data") val data: ChatHistoryData? = null
)
