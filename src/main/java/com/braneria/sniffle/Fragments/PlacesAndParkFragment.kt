/*
 * Shows parks and pet stores near the user on a Google map. onCreateView inflates the layout, asks
 * the child map fragment for its map asynchronously and starts a location lookup that saves
 * coordinates to SessionManager. When the map is ready, onMapReady stores it in googleMap, sends
 * two Nearby Search requests and centres the camera. Each response replaces pinDataArray on the UI
 * thread and calls setMap, which adds that response's pins, so googleMap must be set before
 * getPlaces runs. mContext comes from onAttach and is read with !! everywhere, so these methods
 * assume an attached fragment.
 */
package com.braneria.sniffle.Fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.braneria.sniffle.Activities.isProfileFragmentOpen
import com.braneria.sniffle.Managers.InfoWindowCustom
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Models.LatLngModel
import com.braneria.sniffle.Models.MapPinModels.MarkerModel
import com.braneria.sniffle.Models.MapPinModels.PlacesResponse
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.classObjs
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class PlacesAndParkFragment() : Fragment(), OnMapReadyCallback {
    lateinit var rootView: View
    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Fixed starting coordinates; getLocation overwrites them only when a cached fix exists.
     */
    var lat: Double? = 41.42945402975223
    var lng: Double? = 2.150491433639482
    private var mContext: Context? = null
    var apiCallCount = 0
    lateinit var googleMap: GoogleMap

    var isMapVisible = true
    /**
     * Assigned only inside getPlaces' response handler, right before setMap, which is the only
     * reader.
     */
    lateinit var pinDataArray: PlacesResponse
    var nextPageToken: String? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,

        savedInstanceState: Bundle?

    ): View? {

        rootView = inflater.inflate(
            R.layout.fragment_places_and_park, container, false
        )

        val mapFragment =
            childFragmentManager
                .findFragmentById(R.id.pinMap) as SupportMapFragment
        // onMapReady is called later on the main thread; until then googleMap stays uninitialised.
        mapFragment.getMapAsync(this)
        // Must be assigned before getLocation, which reads it at once.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        getLocation()

        return rootView
    }

    override fun onResume() {
        super.onResume()
        isProfileFragmentOpen = false
    }

    // Stores the last known position (or the current default) as the user's location; retries on failure
    fun getLocation() {
        // With neither fine nor coarse permission granted, nothing is requested and no coordinates
        // are saved.
        if ((ActivityCompat.checkSelfPermission(
                mContext!!, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(
                mContext!!, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED)
        ) {

            return
        } else {
            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    lat = location.latitude
                    lng = location.longitude
                }
                val latLngModel = LatLngModel()
                latLngModel.lat = lat
                latLngModel.lng = lng
                SessionManager.getInstance().setUserLatLng(mContext!!, latLngModel)
            }.addOnFailureListener {
                getLocation()
            }
        }
    }

    /**
     * Adds one marker per place in pinDataArray, storing a JSON MarkerModel in each marker's
     * snippet, then sets click handling, the info window adapter and the zoom range.
     */
    fun setMap() {
        val marks = ArrayList<MarkerModel>()
        val gson = Gson()
        val map = googleMap
        // With no results no markers are added, but the listener, adapter and zoom limits are
        // still set.
        if (pinDataArray.results.size > 0) {
            pinDataArray.results.forEach {
                val lat = it.geometry.location.lat
                val lng = it.geometry.location.lng
                val latLng = LatLng(lat, lng)

                // Only the first listed type picks the icon: types ["park", "point_of_interest"]
                // gets the park pin, ["pet_store", "park"] the store pin.
                if (it.types[0] == "park") {
                    marks.add(MarkerModel(it.name, it.vicinity, it.rating, 0))
                    val markerModelJson = gson.toJson(MarkerModel(it.name, it.vicinity, it.rating, 0))
                    map.addMarker(
                        MarkerOptions().position(latLng).icon(
                            SessionManager.getInstance().bitmapDescriptorFromVector(
                                mContext!!, R.drawable.ic_pin_park_icon
                            )
                        ).snippet(markerModelJson)
                    )

                } else {
                    marks.add(MarkerModel(it.name, it.vicinity, it.rating, 0))
                    val markerModelJson = gson.toJson(MarkerModel(it.name, it.vicinity, it.rating, 0))
                    map.addMarker(
                        MarkerOptions().position(latLng).icon(
                            SessionManager.getInstance().bitmapDescriptorFromVector(
                                mContext!!, R.drawable.ic_pin_store_icon
                            )
                        ).snippet(markerModelJson)
                    )
                }

                // The camera moves to every pin in turn, so it ends on the last result.
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng))

            }

        }
        // Returning true consumes the click, so the map skips its default camera move and the tap
        // only toggles the info window.
        map.setOnMarkerClickListener {
            if (it.isInfoWindowShown) {
                it.hideInfoWindow()
            } else {
                it.showInfoWindow()
            }


            true
        }


        // Each call installs a new adapter with only this response's marks, so after both
        // responses it holds the later one's list.
        googleMap.setInfoWindowAdapter(InfoWindowCustom(mContext!!, marks))
        googleMap.setMaxZoomPreference(25f)
        googleMap.setMinZoomPreference(12f)


    }

    /**
     * Loads the parks and the pet stores within 5 km of the user's position (classObjs) from Google
     * Places' Nearby Search into pinDataArray and pins each answer with setMap. The System property
     * sniffle.places.base points it at another server.
     */
    fun getPlaces() {
        // Defaults to the public Google Maps API host when the property is unset.
        val base = System.getProperty("sniffle.places.base") ?: "https://maps.googleapis.com/"
        // One request per type; both run in parallel, so either response may arrive first.
        for (type in listOf("park", "pet_store")) {
            // For type park the path ends in "&radius=5000&type=park&key=" plus the key string; a
            // null classObjs coordinate is written as "null".
            val url = base + "maps/api/place/nearbysearch/json?location=${classObjs.getInstance().lat},${classObjs.getInstance().lng}" +
                    "&radius=5000&type=$type&key=${getString(R.string.google_maps_key)}"
            OkHttpClient().newCall(Request.Builder().url(url).get().build()).enqueue(object : Callback {
                // A failed request adds no pins for its type.
                override fun onFailure(call: Call, e: IOException) {}

                override fun onResponse(call: Call, response: Response) {
                    // Parsing runs on OkHttp's worker thread; the body can be read only once.
                    val places = Gson().fromJson(response.body!!.string(), PlacesResponse::class.java)
                    // If the fragment has left its activity, activity is null and the response is
                    // dropped.
                    activity?.runOnUiThread {
                        // Each response replaces pinDataArray, yet markers already on the map
                        // remain, so pins of both types accumulate.
                        pinDataArray = places
                        setMap()
                    }
                }
            })
        }
    }

    override fun onMapReady(p0: GoogleMap) {
        // Assigned before getPlaces so setMap finds the map when responses arrive.
        googleMap = p0
        getPlaces()
        try {
            var latLng: LatLng? = null
            // The camera moves only when both stored coordinates are non-null.
            if (classObjs.getInstance().lat != null
                && classObjs.getInstance().lng != null
            ) {

                latLng = LatLng(classObjs.getInstance().lat!!, classObjs.getInstance().lng!!)
            }
            latLng?.let { CameraUpdateFactory.newLatLng(it) }?.let { p0.moveCamera(it) }
            p0.setMaxZoomPreference(25f)
            p0.setMinZoomPreference(12f)
            p0.uiSettings.isZoomControlsEnabled = true
            // The my-location layer needs one of the location permissions; without both, the
            // method returns after the zoom setup.
            if ((ActivityCompat.checkSelfPermission(
                    mContext!!, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(
                    mContext!!, Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED)
            ) {
                return
            }
            p0.isMyLocationEnabled = true
        } catch (e: Exception) {

        }

    }

    fun PlacesAndParkFragment() {}
}
