/*
 * Holds one shared CLocationServices so every caller reads the same last fix.
 */
package com.braneria.sniffle.Managers.LocationServices.Implementation

object CLocation {
    val instance =CLocationServices()
    @JvmName("instanceOf") fun getInstance() = instance
}
