/*
 * Tracks the device location through the platform LocationManager and answers queries about it.
 * startUpdatingLoaction registers a listener that overwrites cordinates on each network-provider
 * fix. getCoordinates and getUserAddress read that field, so they have data only after a fix has
 * arrived. stopUpdatingLoaction removes the listener created by the last start, and the provider
 * checks and distance formula ignore the stored fix.
 */
package com.braneria.sniffle.Managers.LocationServices.Implementation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.LocationServices.DataModels.Coordinates
import com.braneria.sniffle.Managers.LocationServices.Framework.ICLocationServices
import com.braneria.sniffle.R
import java.io.IOException
import java.util.Locale
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

class CLocationServices :ICLocationServices {

    /**
     * Both are set by startUpdatingLoaction and kept so stopUpdatingLoaction can remove the exact
     * listener that was registered.
     */
    var locationListener:LocationListener?=null
    var locationManager:LocationManager?=null
    /**
     * Latest fix; null until the first onLocationChanged call, and each new fix replaces it.
     */
    var cordinates:Coordinates?=null

    override fun startUpdatingLoaction(context:Context) {
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationListener = object:LocationListener{
            override fun onLocationChanged(location:Location) {
                val coordinates = Coordinates()
                coordinates.latitude = location.latitude
                coordinates.longitude = location.longitude
                Log.d("lat", coordinates.latitude.toString())
                Log.d("lat", coordinates.longitude.toString())
                cordinates=coordinates
            }

            override fun onProviderDisabled(provider:String) {
                Log.d("Response","dsfds")
            }

            override fun onStatusChanged(provider:String?, status:Int, extras:Bundle?) {
                Log.d("Response","fdfds")

            }

            override fun onProviderEnabled(provider:String) {
                Log.d("Response","dsfsdf")

            }
        }

        // Updates are registered only when fine location is already granted; on the request path
        // no listener is registered, so this method must be called again after the user grants it.
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {


            // The cast requires context to be an Activity, otherwise it throws ClassCastException.
            ActivityCompat.requestPermissions(context as Activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION), 101)
        } else {
            // Zero minimum time and distance means every update the network provider reports is
            // delivered.
            locationManager!!.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0,
                0f,
                locationListener!!)
        }



    }

    override fun stopUpdatingLoaction(context:Context) {
        if(locationListener!=null && locationManager!=null){
            locationManager!!.removeUpdates(locationListener!!)
        }


    }

    @Throws(IOException::class)
    override fun getUserAddress(context:Context,):String {
        val geocoder = Geocoder(context, Locale.getDefault())
        // Precondition: a fix must exist, otherwise cordinates!! throws NullPointerException; at
        // most one address is requested.
        val addresses:List<Address>? = geocoder.getFromLocation(cordinates!!.latitude, cordinates!!.longitude, 1)
        if (addresses.isNullOrEmpty()) return ""
        val address = addresses[0].getAddressLine(0)
        val city= addresses[0].locality
        val state = addresses[0].subLocality
        val area= addresses[0].subLocality
        val country= addresses[0].countryName
        val postalCode = addresses[0].postalCode
        val knownName = addresses[0].featureName
        // Only the locality and the country name, joined by a space, are returned; the full
        // address line is only logged.
        val string= "$city $country"
        Log.d("address",address.toString())
        Log.d("address",string.toString())
        return string

    }


    /**
     * Great-circle distance by the spherical law of cosines, in statute miles truncated to Int:
     * the central angle in degrees times 60 gives nautical miles, and times 1.1515 gives miles.
     * Example: (0,0) to (0,1) gives cos(1°), acos yields 1°, and 60 * 1.1515 = 69.09, which is
     * returned as 69. Identical points give 0, because rounding can push the cosine past 1 and
     * NaN.toInt() is 0.
     */
    override fun productDistance(context: Context, lat1:Double, lon1:Double, lat2: Double, lon2: Double,):Int {

        val theta = lon1 - lon2
        var dist = sin(deg2rad(lat1)) * sin(deg2rad(lat2)) + cos(deg2rad(lat1)) * cos(deg2rad(lat2)) * cos(
            deg2rad(theta))
        dist = acos(dist)
        dist = rad2deg(dist)
        var distance = dist*60
        distance *= 1.1515
        return distance.toInt()
    }

    override fun isLocsationEnabled(context:Context):Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Location counts as on if either GPS or the network provider is enabled; the user is
        // alerted only when both are off.
        if(!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
            Log.d("checkLocation","NotActivated")
            AlertManger.instance.singleActionButtonALert(context,context.getString(R.string.enable_location),context.getString(R.string.location_enable_des))
            return false

        }else{
            Log.d("checkLocation","isActivated")
            return true
        }
    }

    /**
     * Unlike isLocsationEnabled, this checks GPS alone and shows no alert.
     */
    override fun isGpsProviderEnabled(context:Context):Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    override fun getCoordinates(): Coordinates? {
        return cordinates
    }

    private fun deg2rad(deg: Double): Double {
        return deg * Math.PI / 180.0
    }

    /*
     *  this function converts radians to decimal degrees
     *  parameter rad  radians value to convert
     */
    private fun rad2deg(rad: Double): Double {
        return rad * 180.0 / Math.PI
    }

}
