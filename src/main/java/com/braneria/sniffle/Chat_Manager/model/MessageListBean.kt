/*
 * Groups one peer's messages under that peer's account. The second constructor drains
 * ChatManager's kept messages. It copies them in as received (not self) messages, then removes
 * them from the manager, so each is handed over once.
 */
package com.braneria.sniffle.Chat_Manager.model

import com.braneria.sniffle.Chat_Manager.rtmtutorial.ChatManager

/**
 * The messages of one peer chat, keyed by the peer's account.
 */
class MessageListBean {
    var accountOther: String?
    var messageBeanList: MutableList<MessageBean>

    constructor(account: String?, messageBeanList: MutableList<MessageBean>) {
        this.accountOther = account
        this.messageBeanList = messageBeanList
    }

    /**
     * Takes over the messages the chat manager kept for this peer while no chat was open.
     */
    constructor(account: String, chatManager: ChatManager) {
        this.accountOther = account
        this.messageBeanList = ArrayList()
        for (message in chatManager.getAllOfflineMessages(account)) {
            messageBeanList.add(MessageBean(account, message, false))
        }
        chatManager.removeAllOfflineMessages(account)
    }
}
