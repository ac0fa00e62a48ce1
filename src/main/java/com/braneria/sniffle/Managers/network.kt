/*
 * Holds one ApiManager shared app-wide; Java callers use instanceOf().
 */
package com.braneria.sniffle.Managers

object network {
    val instance = ApiManager()
    @JvmName("instanceOf") fun getInstance() = instance
}
