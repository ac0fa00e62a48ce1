/*
 * Holder for one chat message. The two extra fields start as 0 and null and are set after
 * construction.
 */
package com.braneria.sniffle.Chat_Manager.model

import io.agora.rtm.RtmMessage

/**
 * One RTM message kept for a chat: who sent it (account), whether it was sent from this device
 * (beSelf), the sender's colour and, for a sent picture, the local file it came from.
 */
class MessageBean(var account: String?, var message: RtmMessage?, var isBeSelf: Boolean) {
    var background: Int = 0
    var cacheFile: String? = null
}
