/*
 * Holds one SessionManagerSingleton shared app-wide; Java callers use instanceOf().
 */
package com.braneria.sniffle.Managers

object SessionManager {
    val instance = SessionManagerSingleton()
    @JvmName("instanceOf") fun getInstance() = instance
}
