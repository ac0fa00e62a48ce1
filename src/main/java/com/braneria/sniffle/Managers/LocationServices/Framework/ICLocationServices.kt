/*
 * Contract for location tracking: start and stop updates, read the latest fix, reverse-geocode it,
 * check which providers are on, and compute a whole-number distance between two latitude/longitude
 * pairs.
 */
package com.braneria.sniffle.Managers.LocationServices.Framework

import android.content.Context
import com.braneria.sniffle.Managers.LocationServices.DataModels.Coordinates
import java.io.IOException

interface ICLocationServices {
    fun startUpdatingLoaction(context: Context)
    fun stopUpdatingLoaction(context: Context)
    @Throws(IOException::class)
    fun getUserAddress(context: Context,): String

    fun productDistance(context: Context, lat1:Double, lon1:Double, lat2: Double, lon2: Double,):Int
    fun isLocsationEnabled(context: Context):Boolean
    fun isGpsProviderEnabled(context: Context):Boolean
    fun getCoordinates(): Coordinates?
}
