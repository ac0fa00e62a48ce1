/*
 * Shows a single marker on a Google map at coordinates passed as "lat" and "lng" string extras.
 * onCreate stores the extras and requests the map asynchronously from the fragment. onMapReady
 * then parses them, adds an untitled marker, animates the camera to zoom 16 and turns on the zoom
 * controls. The my-location layer is enabled only when fine or coarse location permission is
 * already granted; no permission is requested here.
 */
package com.braneria.sniffle.Activities

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.braneria.sniffle.R

class MapActivity : AppCompatActivity(), OnMapReadyCallback {

    lateinit var lat  : String
    lateinit var lng  : String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)

        // The templates give the lateinit fields non-null Strings; converting them to Double waits
        // until onMapReady.
        lat = "${intent.getStringExtra("lat")}"
        lng = "${intent.getStringExtra("lng")}"

        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as? SupportMapFragment
        // as? yields null when no SupportMapFragment has that id, and the map is then never set
        // up.
        mapFragment?.getMapAsync(this)

    }

    override fun onMapReady(googleMap: GoogleMap) {

        val position = LatLng(lat.toDouble(), lng.toDouble())
        googleMap.addMarker(
            MarkerOptions().position(position).title(""))

        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat.toDouble(), lng.toDouble()), 16.0f))

        googleMap.uiSettings.isZoomControlsEnabled = true

        val hasFinePermission: Int =
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        val hasCoarsePermission: Int =
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)

        // Either grant is enough; setting isMyLocationEnabled with neither would throw a
        // SecurityException.
        if (hasFinePermission == PackageManager.PERMISSION_GRANTED || hasCoarsePermission == PackageManager.PERMISSION_GRANTED) {
            googleMap.isMyLocationEnabled = true
        }
        else{
            return
        }

    }
}
