package com.braneria.sniffle.Models.ChatMessageHistoryModels

import com.google.gson.annotations.SerializedName

/**
 * One stored chat message. msg_type is "TEXT", "location" (message is "lat,lng") or "IMAGE"
 * (message is the storage path of the picture).
 */
data class SelfChatData(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("sender_id") val sender_id: Int? = null,
    @SerializedName("reciever_id") val reciever_id: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("msg_type") val msg_type: String? = null,
    @SerializedName("is_read") val is_read: String? = null,
    @SerializedName("created_at") val created_at: String? = null,
    @SerializedName("updated_at") val updated_at: String? = null
)
