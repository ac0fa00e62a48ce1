/*
 * Wraps the RTM client for the app. init must run before rtmClient is non-null. It creates the
 * client with the app id from resources and one internal listener, which fans every event out to a
 * snapshot of the registered listeners. Peer text and image messages go instead into a per-peer
 * store when no listener is registered. MessageListBean later drains that store with
 * getAllOfflineMessages and removeAllOfflineMessages. sendMessageOptions is one shared object, so
 * enableOfflineMessage affects every later send that uses it.
 */
package com.braneria.sniffle.Chat_Manager.rtmtutorial

import android.content.Context
import android.util.Log
import com.braneria.sniffle.R
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage
import io.agora.rtm.SendMessageOptions

/**
 * Owns the app's one RtmClient and hands its events to the registered listeners (the open chat
 * screen). Peer messages that arrive while no listener is registered are kept per peer until a
 * chat with that peer reads them through MessageListBean.
 */
class ChatManager(private val mContext: Context) {
    /**
     * Null until init succeeds, and it stays null if createInstance throws, so callers must handle
     * null.
     */
    var rtmClient: RtmClient? = null
        private set
    val sendMessageOptions = SendMessageOptions()
    private val mListenerList = ArrayList<RtmClientListener>()
    /**
     * Maps each peer id to its messages in arrival order. Guarded by locking on the map itself.
     */
    private val mOfflineMessages = HashMap<String, ArrayList<RtmMessage>>()

    fun init() {
        try {
            rtmClient = RtmClient.createInstance(mContext, mContext.getString(R.string.agora_app_id), object : RtmClientListener {
                override fun onConnectionStateChanged(state: Int, reason: Int) {
                    for (listener in listeners()) listener.onConnectionStateChanged(state, reason)
                }

                override fun onTokenExpired() {
                    for (listener in listeners()) listener.onTokenExpired()
                }

                override fun onPeersOnlineStatusChanged(map: MutableMap<String, Int>?) {
                    for (listener in listeners()) listener.onPeersOnlineStatusChanged(map)
                }

                override fun onMessageReceived(rtmMessage: RtmMessage, peerId: String) {
                    // With no listener, the message is stored under peerId instead of being
                    // delivered, so it waits for a chat screen. With one or more listeners, it is
                    // delivered to all of them and not stored.
                    if (mListenerList.isEmpty()) {
                        insertOfflineMessage(rtmMessage, peerId)
                    } else {
                        for (listener in listeners()) listener.onMessageReceived(rtmMessage, peerId)
                    }
                }

                override fun onImageMessageReceivedFromPeer(rtmImageMessage: RtmImageMessage, peerId: String) {
                    if (mListenerList.isEmpty()) {
                        insertOfflineMessage(rtmImageMessage, peerId)
                    } else {
                        for (listener in listeners()) listener.onImageMessageReceivedFromPeer(rtmImageMessage, peerId)
                    }
                }

                // File messages and progress events are only forwarded. With no listener they are
                // dropped, unlike text and image messages.
                override fun onFileMessageReceivedFromPeer(rtmFileMessage: RtmFileMessage, peerId: String) {
                    for (listener in listeners()) listener.onFileMessageReceivedFromPeer(rtmFileMessage, peerId)
                }

                override fun onMediaUploadingProgress(progress: RtmMediaOperationProgress, requestId: Long) {
                    for (listener in listeners()) listener.onMediaUploadingProgress(progress, requestId)
                }

                override fun onMediaDownloadingProgress(progress: RtmMediaOperationProgress, requestId: Long) {
                    for (listener in listeners()) listener.onMediaDownloadingProgress(progress, requestId)
                }
            })
        } catch (e: Exception) {
            Log.e("ChatManager", "RTM SDK init failed: " + e.message)
        }
    }

    // A copy, so a listener may unregister itself while being called.
    private fun listeners() = synchronized(mListenerList) { ArrayList(mListenerList) }

    fun registerListener(listener: RtmClientListener) {
        synchronized(mListenerList) { mListenerList.add(listener) }
    }

    fun unregisterListener(listener: RtmClientListener) {
        synchronized(mListenerList) { mListenerList.remove(listener) }
    }

    /**
     * Whether a peer message sent now is kept by the RTM service until the peer comes online.
     */
    fun enableOfflineMessage(enabled: Boolean) {
        sendMessageOptions.enableOfflineMessaging = enabled
    }

    fun isOfflineMessageEnabled(): Boolean = sendMessageOptions.enableOfflineMessaging

    private fun insertOfflineMessage(message: RtmMessage, peerId: String) {
        synchronized(mOfflineMessages) { mOfflineMessages.getOrPut(peerId) { ArrayList() }.add(message) }
    }

    /**
     * Returns a copy, so the caller can iterate while new messages are inserted. An unknown peer
     * gives an empty list.
     */
    fun getAllOfflineMessages(peerId: String): List<RtmMessage> =
        synchronized(mOfflineMessages) { ArrayList(mOfflineMessages[peerId] ?: emptyList()) }

    fun removeAllOfflineMessages(peerId: String) {
        synchronized(mOfflineMessages) { mOfflineMessages.remove(peerId) }
    }
}
