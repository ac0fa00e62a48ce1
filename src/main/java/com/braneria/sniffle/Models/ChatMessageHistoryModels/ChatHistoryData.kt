package com.braneria.sniffle.Models.ChatMessageHistoryModels

import com.google.gson.annotations.SerializedName

/**
 * One page of chat messages, in the server's paginated form.
 */
data class ChatHistoryData(
    @SerializedName("current_page") val current_page: Int? = null,
    @SerializedName("data") val data: ArrayList<SelfChatData> = arrayListOf(),
    @SerializedName("last_page") val last_page: Int? = null,
    @SerializedName("next_page_url") val next_page_url: String? = null,
    @SerializedName("total") val total: Int? = null
)
