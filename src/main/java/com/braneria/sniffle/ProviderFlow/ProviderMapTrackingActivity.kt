/*
 * Keeps the tracking state in top-level values, so ProviderInProgressJobDetailsFragment and a
 * recreated activity see the same job, path and distance. A polling coroutine started in onResume
 * and cancelled in onPause fetches the job; each accepted answer replaces
 * providerConfirmJobDataTracking and runs showJob. showJob creates the sheet once and refreshes it
 * afterwards, places the job pin, and opens or closes the socket and GPS updates as the status
 * enters or leaves the sharing steps. onWalkerMoved handles every GPS fix, and onCreateMapImage
 * answers the sheet's request for a snapshot before completion.
 */
package com.braneria.sniffle.ProviderFlow

import com.google.android.gms.maps.model.LatLng
import com.braneria.sniffle.ProviderFlow.Models.ProviderConfirmJobsModels.ConfirmJobsData
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.JobStatuses
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.classObjs
import com.braneria.sniffle.data.request.SocketResponse
import com.braneria.sniffle.data.responses.ConfirmJobDataResponse
import com.braneria.sniffle.map.MapListener
import com.braneria.sniffle.socket.SocketInteractor
import com.braneria.sniffle.socket.WebSocketManager
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Walk path points; top-level, so they survive activity recreation for the same job and are
 * cleared only when a different job id opens.
 */
val pathPoints = mutableListOf<LatLng>()
/**
 * The latest job from a poll, read by the sheet fragment.
 */
var providerConfirmJobDataTracking : ConfirmJobsData? = null
/**
 * Set by showJob to true exactly while the status is HANDOVER_TO, and cleared by the sheet once
 * completion is accepted.
 */
var idDrawingPolyLIneHistory : Boolean = false
/**
 * Summed walk distance in metres.
 */
var totalDistance = 0.0

/**
 * The walker's screen for one job (extra EXTRAS_JOB_ID): the map with the pick-up point and the
 * walker, and the job sheet below. The job is read again every 10 s so the owner's steps show up.
 * From setting out until the walk is completed the walker's position goes to the owner; during
 * the walk it is also drawn and summed into totalDistance (metres).
 */
class ProviderMapTrackingActivity : AppCompatActivity(), OnMapReadyCallback, MapListener, SocketInteractor {
    var jobId = ""
    var googleMap: GoogleMap? = null
    var jobMarker: Marker? = null
    var walkerMarker: Marker? = null
    var pathLine: Polyline? = null
    var jobDetailsFragment: ProviderInProgressJobDetailsFragment? = null
    var webSocketManager: WebSocketManager? = null
    var jobPolling: Job? = null
    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * One listener instance, so removeLocationUpdates can stop the same registration that
     * startLocationUpdates made.
     */
    val locationListener = LocationListener { location -> onWalkerMoved(location) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_provider_map_tracking)
        // A missing extra gives "", which never matches a stored job id.
        jobId = intent.getStringExtra("EXTRAS_JOB_ID") ?: ""
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // A new job starts a new path.
        if (providerConfirmJobDataTracking?.id.toString() != jobId) {
            providerConfirmJobDataTracking = null
            pathPoints.clear()
            totalDistance = 0.0
        }
        (supportFragmentManager.findFragmentById(R.id.map_fragment) as? SupportMapFragment)?.getMapAsync(this)
        findViewById<ImageView>(R.id.backBtn)?.setOnClickListener { finish() }
        findViewById<ImageView>(R.id.relocate)?.setOnClickListener {
            // Zoom 16 on the last known walker position, or 0,0 when none is known.
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(classObjs.instance.lat ?: 0.0, classObjs.instance.lng ?: 0.0), 16f))
        }
        // Dismissed by the first poll answer.
        AlertManger.instance.progressBarWhiteBackground(this)
    }

    override fun onResume() {
        super.onResume()
        // The first request goes out at once and then every 10 s; lifecycleScope also cancels the
        // loop when the activity is destroyed.
        jobPolling = lifecycleScope.launch {
            while (isActive) {
                isProviderStatusUpating = true
                getJobDetail()
                delay(10000L)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops polling, GPS and the socket together; after onResume the next showJob reopens the
        // socket because webSocketManager is null again.
        jobPolling?.cancel()
        fusedLocationClient.removeLocationUpdates(locationListener)
        webSocketManager?.closeWebSocket()
        webSocketManager = null
    }

    fun getJobDetail() {
        network.instance.getJobDetail(this, jobId, object : CallBackListiner {
            override fun onSuccess(data: Any) {
                runOnUiThread {
                    AlertManger.instance.dismissAlert()
                    // A tap on the sheet clears the flag; the answer to a request sent before that
                    // tap is dropped.
                    if (isProviderStatusUpating) {
                        providerConfirmJobDataTracking = (data as ConfirmJobDataResponse).data
                        showJob()
                    } else {
                        isProviderStatusUpating = true
                    }
                }
            }

            override fun onError(error: CError) {
                runOnUiThread {
                    AlertManger.instance.dismissAlert()
                }
            }
        })
    }

    fun showJob() {
        // Without a job nothing is shown.
        val job = providerConfirmJobDataTracking ?: return
        if (jobDetailsFragment == null) {
            jobDetailsFragment = ProviderInProgressJobDetailsFragment(SessionManager.instance.getAuthUser(this)?.profileMain, this)
            // commitAllowingStateLoss lets this commit run from a network answer even after the
            // state has been saved.
            supportFragmentManager.beginTransaction().replace(R.id.providerEndSheetsFlow, jobDetailsFragment!!).commitAllowingStateLoss()
        } else {
            jobDetailsFragment?.showLocation()
        }
        if (jobMarker == null) {
            // If the map is not ready yet this stays null and a later showJob adds the pin;
            // onMapReady calls showJob for that. The pin is never moved afterwards.
            jobMarker = googleMap?.addMarker(
                MarkerOptions().position(LatLng(job.lat, job.lng))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.selected_job_location_pin))
            )
        }
        idDrawingPolyLIneHistory = job.status == JobStatuses.HANDOVER_TO.value
        val isSharing = job.status == JobStatuses.ON_MY_WAY.value || job.status == JobStatuses.ARRIVED.value ||
                job.status == JobStatuses.HANDOVER_TO.value
        // The socket and GPS start once when a sharing status is first seen, and stop once the
        // status leaves ON_MY_WAY, ARRIVED and HANDOVER_TO.
        if (isSharing && webSocketManager == null) {
            webSocketManager = WebSocketManager(this)
            webSocketManager?.connectWebSocket(job.id)
            startLocationUpdates()
        } else if (!isSharing && webSocketManager != null) {
            fusedLocationClient.removeLocationUpdates(locationListener)
            webSocketManager?.closeWebSocket()
            webSocketManager = null
        }
    }

    fun startLocationUpdates() {
        // Without a location permission it returns and no positions are sent.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // A high-accuracy fix every 5 s, delivered on the main looper so the map can be changed
        // directly.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L).build()
        fusedLocationClient.requestLocationUpdates(request, locationListener, Looper.getMainLooper())
    }

    fun onWalkerMoved(location: Location) {
        // Stores the fix as the shared last position, sends it to the socket, and moves or creates
        // the walker marker.
        val point = LatLng(location.latitude, location.longitude)
        classObjs.instance.lat = location.latitude
        classObjs.instance.lng = location.longitude
        providerConfirmJobDataTracking?.let { webSocketManager?.sendLocation(it.id, point.latitude, point.longitude) }
        if (walkerMarker == null) {
            walkerMarker = googleMap?.addMarker(
                MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.provider_track_loc_icon))
            )
        } else {
            walkerMarker?.position = point
        }
        if (idDrawingPolyLIneHistory) {
            // The first point adds no distance; each later one adds the metres from the previous
            // point, so fixes 120 m apart raise totalDistance by 120.
            if (pathPoints.isNotEmpty()) {
                val last = pathPoints.last()
                val result = FloatArray(1)
                Location.distanceBetween(last.latitude, last.longitude, point.latitude, point.longitude, result)
                totalDistance += result[0]
            }
            pathPoints.add(point)
            // The whole line is redrawn from pathPoints on every fix.
            pathLine?.remove()
            pathLine = googleMap?.addPolyline(PolylineOptions().addAll(pathPoints).width(8f).color(Color.BLUE))
        }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.uiSettings.isZoomControlsEnabled = false
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(classObjs.instance.lat ?: 0.0, classObjs.instance.lng ?: 0.0), 16f))
        // Redraws a path kept from before recreation.
        if (pathPoints.isNotEmpty()) {
            pathLine = map.addPolyline(PolylineOptions().addAll(pathPoints).width(8f).color(Color.BLUE))
        }
        // A job loaded before the map was ready gets its pin and sharing state now.
        providerConfirmJobDataTracking?.let { showJob() }
    }

    /**
     * The map as it is now, as a PNG in the cache folder, for the completed walk.
     */
    override fun onCreateMapImage(onCreated: (File?) -> Unit) {
        val map = googleMap
        if (map == null) {
            onCreated(null)
            return
        }
        map.snapshot { bitmap ->
            if (bitmap == null) {
                onCreated(null)
            } else {
                // One file per job id, overwritten by a later snapshot; PNG is lossless, so the
                // quality value does not change the output.
                val file = File(cacheDir, "walk_map_$jobId.png")
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                onCreated(file)
            }
        }
    }

    /**
     * The walker only sends positions on the job's channel.
     */
    override fun onLocationChanged(message: SocketResponse) {}
}
