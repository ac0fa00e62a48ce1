/*
 * Process-wide store of messages for peer chats that are not open, plus a shared four-colour array
 * and Random. addMessageBean appends to the peer's MessageListBean, or creates one.
 * getExistMessageListBean removes and returns it, and cleanMessageListBeanList empties everything.
 * The list is a plain ArrayList with no locking, so calls must come from one thread.
 */
package com.braneria.sniffle.Chat_Manager.utils

import android.graphics.Color
import com.braneria.sniffle.Chat_Manager.model.MessageBean
import com.braneria.sniffle.Chat_Manager.model.MessageListBean
import io.agora.rtm.RtmMessage
import java.util.Random

/**
 * Keeps the RTM messages of the peer chats that are not open, one MessageListBean per peer, for the
 * app's lifetime or until the next chat login cleans them.
 */
object MessageUtil {
    @JvmField
    val COLOR_ARRAY = intArrayOf(Color.parseColor("#F4B400"), Color.parseColor("#0F9D58"), Color.parseColor("#4285F4"), Color.parseColor("#DB4437"))
    @JvmField
    val RANDOM = Random()

    private val messageListBeanList = ArrayList<MessageListBean>()

    @JvmStatic
    fun addMessageListBeanList(messageListBean: MessageListBean) {
        messageListBeanList.add(messageListBean)
    }

    @JvmStatic
    fun cleanMessageListBeanList() {
        messageListBeanList.clear()
    }

    /**
     * Hands over the kept messages of this peer and forgets them; null when there are none.
     */
    @JvmStatic
    fun getExistMessageListBean(accountOther: String?): MessageListBean? {
        // Only the first list for a peer is matched. addMessageBean keeps one list per peer, but
        // addMessageListBeanList does not check, so a second list for the same peer would be
        // returned on a later call.
        val index = messageListBeanList.indexOfFirst { it.accountOther == accountOther }
        return if (index >= 0) messageListBeanList.removeAt(index) else null
    }

    /**
     * Keeps a message received from a peer whose chat is not open.
     */
    @JvmStatic
    fun addMessageBean(account: String, msg: RtmMessage) {
        val messageBean = MessageBean(account, msg, false)
        val existing = messageListBeanList.firstOrNull { it.accountOther == account }
        if (existing != null) {
            existing.messageBeanList.add(messageBean)
        } else {
            messageListBeanList.add(MessageListBean(account, mutableListOf(messageBean)))
        }
    }
}
