package com.braneria.sniffle.Chat_Manager

import io.agora.rtm.RtmImageMessage

/**
 * One row of the chat screen. message is the text, the "lat,lng" of a location or the storage path
 * of a stored picture; uri is a local picture not yet stored; rtmImageMessage a picture received
 * live; time is "yyyy-MM-dd HH:mm:ss".
 */
data class CustomMessageModel(
    val sender_id: Int?,
    val reciever_id: Int?,
    val message: String?,
    val msg_type: String?,
    val uri: String?,
    val rtmImageMessage: RtmImageMessage?,
    val time: String?
)
