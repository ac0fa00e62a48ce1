/*
 * Opens an OkHttp WebSocket, subscribes to a channel for one job once the connection opens, and
 * passes each parsed text message to the SocketInteractor on the main dispatcher. connectWebSocket
 * must run first. It checks the shared AppUtil.isConnectedToSocket flag, which onOpen sets and
 * which onClosing, onFailure and closeWebSocket clear, and opens nothing while the flag is true.
 * sendLocation and closeWebSocket act on the socket held in the webSocket field and do nothing
 * while that field is null.
 */
package com.braneria.sniffle.socket

import android.util.Log
import com.google.gson.GsonBuilder
import com.braneria.sniffle.Utils.AppUtil
import com.braneria.sniffle.data.request.SocketResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class WebSocketManager(val interactor: SocketInteractor) {

    /**
     * Assigned as soon as newWebSocket returns, before onOpen runs, and never reset to null, so it
     * can hold a socket that is still connecting or already closed.
     */
    private var webSocket: WebSocket? = null
    // The System property sniffle.socket.url points the socket at another server.
    private val SOCKET_URL = System.getProperty("sniffle.socket.url")
        ?: "wss://socket.example/update-location-history/YOUR_APP_KEY"
    fun connectWebSocket(jobId: Int) {
        Log.d("WebSocket", "Try to connect ${AppUtil.isConnectedToSocket}")
        // The shared flag is set only in onOpen and cleared in closeWebSocket, onClosing and onFailure.
        if (!AppUtil.isConnectedToSocket) {
            val client = OkHttpClient()
            val request = Request.Builder().url(SOCKET_URL).build()
            webSocket = client.newWebSocket(request, object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    Log.d("WebSocket", "Connection opened")
                    AppUtil.isConnectedToSocket = true
                    sendSubscribeEvent(webSocket, jobId)
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    Log.d("WebSocket", "Received message: $text")
                    
                    try {
                        // Lenient parsing accepts slightly malformed JSON, and any parse exception
                        // is logged and the frame dropped, so the socket stays open.
                        val gson = GsonBuilder().setLenient().create()
                        val response = gson.fromJson(text, SocketResponse::class.java)
                        // Listener callbacks run on OkHttp's threads, so the interactor is called
                        // on the main dispatcher in a new scope for each message.
                        CoroutineScope(Dispatchers.Main).launch {
                            interactor.onLocationChanged(response)
                        }
                    } catch (e: Exception) {
                        Log.i("Error", "error: ${e.message}")
                    }
                }

                override fun onMessage(webSocket: WebSocket, bytes: ByteString) {

                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    Log.d("WebSocket", "Connection closing: $reason")
                    AppUtil.isConnectedToSocket = false
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    Log.e("WebSocket", "Connection failure: " + t.message, t)
                    AppUtil.isConnectedToSocket = false
                }
            })
        }
    }

    fun sendSubscribeEvent(webSocket: WebSocket, jobId: Int) {
        val subscribeMessage = """
        {
            "event": "pusher:subscribe",
            "data": {
                "channel": "update-location-history.$jobId"
            }
        }
        """.trimIndent()
        // send returns false when the socket is closing, closed or its outgoing buffer is full. In
        // that case connectWebSocket runs again, but it only opens a new socket if the shared flag
        // is false.
        if (!webSocket.send(subscribeMessage)) {
            connectWebSocket(jobId)
        } else {
            Log.d("WebSocket", "Subscribe event sent")
        }
    }

    fun sendLocation(jobId: Int, lat: Double, lng: Double) {
        // Values go in unquoted. For jobId 7, lat 1.5 and lng 2.0, the message names channel
        // update-location-history.7 with latitude 1.5 and longitude 2.0.
        val sendMessage = """
            {
    "event": "client-update-location-history",
    "channel": "update-location-history.$jobId",
    "data": {
        "latitude": $lat,
        "longitude": $lng
    }
}
        """.trimIndent()
        Log.d("WebSocket", "sendLocation message: $sendMessage")
        webSocket?.send(sendMessage)
    }

    fun closeWebSocket() {
        AppUtil.isConnectedToSocket = false
        // 1000 is the WebSocket normal-closure code. The flag is cleared before close, so a later
        // connectWebSocket is not blocked while the close handshake runs.
        webSocket?.close(1000, "Closing connection")
    }
}
