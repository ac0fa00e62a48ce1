/*
 * Holds one shared Alerts object; Java callers see the function as instanceOf.
 */
package com.braneria.sniffle.Managers

object AlertManger {
    val instance = Alerts()
    @JvmName("instanceOf") fun getInstance() = instance
}
