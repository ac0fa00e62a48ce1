/*
 * Callback that WebSocketManager calls on the main dispatcher with each parsed SocketResponse from
 * the location socket.
 */
package com.braneria.sniffle.socket

import com.braneria.sniffle.data.request.SocketResponse

interface SocketInteractor {
    fun onLocationChanged (message : SocketResponse)
}
