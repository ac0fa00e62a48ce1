/*
 * Shows one job request to a walker: the job pin and the walker's position on a map, a walking
 * route between them from the Directions API, and the owner's profile in a JobDetailsBottomSheet
 * inside a bottom sheet that collapses whenever the map moves. The job comes from
 * getProviderJobDetail() and the walker's position from classObjs, and a missing coordinate makes
 * the marker, route and relocate steps do nothing. A verified walker's submit sends
 * "interested_by_provider" and closes the screen on success; an unverified one sees a dialog
 * asking them to register.
 */
package com.braneria.sniffle.ProviderFlow

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraIdleListener
import com.google.android.gms.maps.GoogleMap.OnCameraMoveListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.DirectionsApi
import com.google.maps.GeoApiContext
import com.google.maps.model.TravelMode
import com.braneria.sniffle.Interfaces.CallBackListiner
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.network
import com.braneria.sniffle.Models.CError
import com.braneria.sniffle.Models.PublicProfileModels.PublicProfileMainModel
import com.braneria.sniffle.ProviderFlow.Adapters.getProviderJobDetail
import com.braneria.sniffle.R
import com.braneria.sniffle.Utils.classObjs
import com.braneria.sniffle.databinding.ActivitySeeRequestBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

var isJobRequest : Boolean = false

class SeeRequestActivity : AppCompatActivity() , OnMapReadyCallback, OnCameraIdleListener,
    OnCameraMoveListener {
    lateinit var binding :ActivitySeeRequestBinding
    lateinit var googleMap :GoogleMap
    /**
     * Behaviour of pJobcontainer, set in onCreate and used to collapse the sheet when the map
     * moves.
     */
    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Built once in onCreate; the Directions request in createpolyLine uses it.
     */
    lateinit var geoApiContext:GeoApiContext
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_see_request)
        // Initialized before any SessionManager lookup in this screen.
        SessionManager.getInstance().initialize(this)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_fragment) as? SupportMapFragment
        mapFragment?.getMapAsync(this)
        geoApiContext= GeoApiContext.Builder().apiKey("YOUR_GOOGLE_MAPS_API_KEY").build()
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
        bottomSheetBehavior = BottomSheetBehavior.from(binding.pJobcontainer)
        // The sheet cannot be swiped away, only collapsed or expanded.
        bottomSheetBehavior!!.isHideable = false
        bottomSheetBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        binding.submitProviderDetails.setOnClickListener(){
            val currentUserModel = SessionManager.getInstance().getAuthUser(this)
            // A null flag counts as not verified, so only a true value lets the request go out.
            val isVerified = currentUserModel?.profileMain?.provider_role?.isVerified
            if (isVerified == true){
                acceptJobByProvider()
            }else{
                AlertManger.getInstance().statusDailog(this, resources.getString(R.string.label_please_register_pet_walker))
            }
        }
        binding.relocate.setOnClickListener(){
           // The !! on a missing position throws and is caught, so the button then does nothing.
           try {
               googleMap.moveCamera(
                   CameraUpdateFactory.newLatLngZoom(
                       LatLng(
                           classObjs.getInstance().lat!!,
                           classObjs.getInstance().lng!!
                       ), 16F
                   )
               )
           }catch (_:Exception){

           }
        }
        getUserProfileData()

    }
    /**
     * Shows a progress dialog and fetches the profile of the job's owner; on success the profile
     * data goes to a new JobDetailsBottomSheet placed in pJobcontainer, committed with
     * commitAllowingStateLoss so a late answer does not throw after state is saved. An error only
     * dismisses the dialog.
     */
    fun getUserProfileData(){
        AlertManger.getInstance().progressBarWhiteBackground(this)
        network.getInstance().getPublicUserData(this, getProviderJobDetail()?.user?.id.toString(), object :
            CallBackListiner {
            override fun onSuccess(response: Any) {
                runOnUiThread{
                    AlertManger.getInstance().dismissAlert()

                    val model = response as PublicProfileMainModel
                    val targetFragment = JobDetailsBottomSheet(model.data)
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.replace(R.id.pJobcontainer, targetFragment, targetFragment.tag).commitAllowingStateLoss()
                }
            }

            override fun onError(error: CError) {
                runOnUiThread{
                    AlertManger.getInstance().dismissAlert()
                }
            }
        })
    }
    /**
     * Sends "interested_by_provider" for the job with the owner's user_id, an empty distance and
     * no map image. Success closes the screen; an error shows the server message in a dialog.
     */
    fun acceptJobByProvider(){
        AlertManger.getInstance().progressBarWhiteBackground(this)
        network.getInstance().acceptJobByProvider(this,"interested_by_provider", getProviderJobDetail()?.id.toString(), getProviderJobDetail()?.user_id.toString(),"",null, object : CallBackListiner {
            override fun onSuccess(response: Any) {
                runOnUiThread{
                    AlertManger.getInstance().dismissAlert()
                    finish()
                }
            }

            override fun onError(error: CError) {
                runOnUiThread{
                    AlertManger.getInstance().dismissAlert()
                    AlertManger.getInstance().statusDailog(this@SeeRequestActivity, error.message.toString())
                }
            }
        })
    }

    /**
     * Any camera move collapses an expanded sheet so the map is visible while panning.
     */
    override fun onCameraMove() {
        if (bottomSheetBehavior != null){
            if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    override fun onCameraIdle() {

    }

    /**
     * Limits zoom to 12 to 20, then adds the job pin and the walker marker, fits both in view with
     * 400 px padding and moves to the walker at zoom 16. If the job's coordinates are missing the
     * first marker throws, so neither marker is added.
     */
    override fun onMapReady(gMap: GoogleMap) {
        googleMap = gMap
        googleMap.setOnCameraIdleListener(this)
        googleMap.setOnCameraMoveListener(this)
        googleMap.setMaxZoomPreference(20f)
        googleMap.setMinZoomPreference(12f)

        try {
            val markers = ArrayList<Marker?>()
            markers.add(createMarker(getProviderJobDetail()?.lat!!, getProviderJobDetail()?.lng!!, "", "", R.drawable.selected_job_location_pin))
            markers.add(createMarker(classObjs.getInstance().lat!!, classObjs.getInstance().lng!!, "", "",R.drawable.provider_track_loc_icon))
            val b = LatLngBounds.Builder()
            for (m in markers) {
                b.include(m!!.position)
            }
            val bounds = b.build()
            val cu = CameraUpdateFactory.newLatLngBounds(bounds, 400)
            googleMap.animateCamera(cu)
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(
                classObjs.getInstance().lat!!, classObjs.getInstance().lng!!), 16f))
        }catch (_:Exception){

        }
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isZoomGesturesEnabled = true
        googleMap.uiSettings.isRotateGesturesEnabled = true
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        // Padding of 24 px left and 32 px top for the map's controls and camera framing.
        googleMap.setPadding(24,32,0,0)

        // The route runs from the walker to the job; a missing coordinate skips it.
        try {
            createpolyLine(
                LatLng(
                    classObjs.getInstance().lat!!, classObjs.getInstance().lng!!
                )
                , LatLng(
                    getProviderJobDetail()?.lat!!, getProviderJobDetail()?.lng!!)
            )
        }catch (_:Exception){

        }
        // Without either location permission the my-location layer stays off.
        if (
            ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is not granted
            return // Do not proceed with any location-related operations if permission is not granted
        }
        googleMap!!.isMyLocationEnabled = true
    }
    /**
     * Runs a walking Directions request on the IO dispatcher and joins the decoded polyline of
     * every step in every leg of the first route into one list. On the main thread it draws that
     * list 5 px wide in blue and fits the camera to the two ends with token_50dp padding; this
     * arrives after onMapReady, so it replaces the zoom-16 view. Any error in the coroutine, an
     * empty route list included, goes to the empty CoroutineExceptionHandler and nothing is drawn.
     */
    private fun createpolyLine(origin:LatLng,destination:LatLng){
        try {
            GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
                val directions =
                    DirectionsApi.newRequest(geoApiContext).origin(
                        com.google.maps.model.LatLng(
                            origin.latitude, origin.longitude
                        )
                    ).destination(
                        com.google.maps.model.LatLng(
                            destination.latitude, destination.longitude
                        )
                    ).mode(TravelMode.WALKING).await()

                val latngList: MutableList<LatLng> = java.util.ArrayList()
                for (leg in directions.routes[0].legs) {
                    for (step in leg.steps) {
                        val decodedPath = step.polyline.decodePath()
                        for (latLng in decodedPath) {
                            // This loops through all the LatLng coordinates of ONE polyline.
                            latngList.add(LatLng(latLng.lat, latLng.lng))
                        }
                    }
                }
                val polylineoptions = PolylineOptions()
                polylineoptions.addAll(latngList)
                polylineoptions.width(5f)
                polylineoptions.color(Color.BLUE)
                withContext(Dispatchers.Main) {
                    googleMap!!.addPolyline(polylineoptions)
                    val b = LatLngBounds.Builder()
                    b.include(origin)
                    b.include(destination)
                    val bounds = b.build()
                    val cu = CameraUpdateFactory.newLatLngBounds(
                        bounds,
                        resources.getDimensionPixelSize(R.dimen.token_50dp)
                    )
                    googleMap.moveCamera(cu)
                }
            }

        }catch (_:Exception){

        }

    }
    /**
     * Adds a marker centred on its point with the given icon, title and snippet.
     */
    protected fun createMarker(
        latitude: Double,
        longitude: Double,
        title: String?,
        snippet: String?,
        iconResID: Int
    ): Marker? {
        return googleMap!!.addMarker(
            MarkerOptions().position(LatLng(latitude, longitude)).anchor(0.5f, 0.5f).title(title)
                .snippet(snippet).icon(BitmapDescriptorFactory.fromResource(iconResID))
        )
    }





}
