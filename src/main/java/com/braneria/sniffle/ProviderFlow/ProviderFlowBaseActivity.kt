/*
 * Runs the provider side's bottom-tab navigation, swapping a job list, a confirm-jobs screen and a
 * profile into one container, and keeps a shared latitude and longitude up to date. onCreate picks
 * the first tab from the "target_page" extra and ties tab taps to loadFragment. onResume either
 * prompts for location or refreshes it, and uses the companion flag isCreateProviderBack to jump
 * to the list tab. The home and profile tabs, back presses and destruction each cancel apiJob when
 * it is set.
 */
package com.braneria.sniffle.ProviderFlow

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.braneria.sniffle.Activities.MainActivity
import com.braneria.sniffle.R
import com.braneria.sniffle.Managers.AlertManger
import com.braneria.sniffle.Managers.SessionManager
import com.braneria.sniffle.Managers.isProviderFlow
import com.braneria.sniffle.Models.LatLngModel
import com.braneria.sniffle.ProviderFlow.Fragments.ConfirmJobsFragment
import com.braneria.sniffle.ProviderFlow.Fragments.ProviderListFragment
import com.braneria.sniffle.ProviderFlow.Fragments.ProviderProfileFragment
import com.braneria.sniffle.ProviderFlow.Fragments.apiJob
import com.braneria.sniffle.Utils.classObjs
import com.braneria.sniffle.databinding.ActivityProviderFlowBaseBinding

class ProviderFlowBaseActivity : AppCompatActivity() {
    lateinit var binding : ActivityProviderFlowBaseBinding
    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Each fragment is created once with the activity and reused, so loadFragment's isAdded check
     * can skip the one already showing.
     */
    val providerListFragment = ProviderListFragment(this)
    val providerProfileFragment = ProviderProfileFragment()
    val confirmJobs = ConfirmJobsFragment()
    /**
     * Limits getLocation to one retry per run of failed lookups.
     */
    private var locationRetried = false

    companion object {
        /**
         * Lives in the companion, so any caller can set it before this activity resumes; onResume
         * clears it after switching to the list tab, so the switch happens once per setting.
         */
        var isCreateProviderBack = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_provider_flow_base)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        val targetPage = intent.getStringExtra("target_page")
        if (targetPage == "available_job") {
            // Navigate to the Available Job Fragment
            isCreateProviderBack =true
            loadFragment(providerListFragment)
            binding.providersTabs.selectedItemId=R.id.nav_profile_home

        } else {
            loadFragment(providerProfileFragment)
            // Default behavior or another specific fragment
            binding.providersTabs.selectedItemId= R.id.nav_provider_profile

        }

        // The listener's return value decides whether the bar marks the item selected, so unknown
        // items return false and stay unselected.
        binding.providersTabs.setOnItemSelectedListener { item ->
           var result = true
            when (item.itemId) {
                R.id.nav_profile_home -> {
                    // childFragmentContainer is a static on ProviderProfileFragment, so it may
                    // hold a view from an earlier profile screen or be null.
                    if(ProviderProfileFragment.childFragmentContainer!=null){
                    ProviderProfileFragment.childFragmentContainer?.visibility = View.GONE
                    }
                    apiJob?.cancel()
                    loadFragment(providerListFragment)
                }
                R.id.nav_confirm_jobs -> loadFragment(confirmJobs)
                R.id.nav_provider_profile -> {apiJob?.cancel()
                  loadFragment(providerProfileFragment)
                }
                else -> {
                    Log.i("NavBar", "Error?")
                    result = false
                }
            }
            result
        }

    }

    override fun onResume() {
        super.onResume()
        // A null shared latitude means no position has been stored yet, so the user is shown the
        // enable-location dialog and no lookup runs.
        if(classObjs.getInstance().lat==null){
            AlertManger.getInstance().showLocationEnableDialog(this)
        }else{
            getLocation()
        }
        if(isCreateProviderBack){
            isCreateProviderBack = false
            if(ProviderProfileFragment.childFragmentContainer!=null){
                ProviderProfileFragment.childFragmentContainer?.visibility = View.GONE
            }
            binding.providersTabs.selectedItemId = R.id.nav_profile_home
            loadFragment(providerListFragment)
        }
    }

    override fun onBackPressed() {
        apiJob?.cancel()
        // If isProviderFlow is false, the role is set to "false" and MainActivity is opened before
        // this one closes.
        if(isProviderFlow){
            finish()
        }else{
            SessionManager.getInstance().setStrings(this,"role","false")
            isProviderFlow = false
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        apiJob?.cancel()
    }

    fun loadFragment(fragment: Fragment) {
        // An already-added fragment is left alone, so tapping the current tab does not replace it
        // with itself or add another back-stack entry.
        if (fragment.isAdded) {
            return
        }
        // Every switch is put on the back stack, but onBackPressed never calls super, so back
        // presses do not pop these entries.
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.open_anim,//enter
            R.anim.exit_anim//exit
        ).replace(R.id.container, fragment,fragment.tag.toString()).addToBackStack(null)
            .commit()
    }

    fun getLocation() {
        // Either fine or coarse permission is enough; with neither, the method returns without
        // asking for one.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        fusedLocationClient.lastLocation.addOnCompleteListener {
            if (it.isSuccessful && it.result != null) {
                val location = it.result
                // The position goes both to classObjs, which onResume checks for null, and to the
                // session through setUserLatLng.
                location?.let { loc ->
                    val latModel = LatLngModel()
                    latModel.lat = loc.latitude
                    latModel.lng = loc.longitude
                    classObjs.getInstance().lat=loc.latitude
                    classObjs.getInstance().lng=loc.longitude
                    Log.d("CurrentLocation","${classObjs.getInstance().lat},${classObjs.getInstance().lng}")
                    SessionManager.getInstance().setUserLatLng(this, latModel)
                }
                locationRetried = false
            } else {
                // A failed or empty last-location result calls getLocation again once; a further
                // failure waits for the next getLocation call.
                if (!locationRetried) {
                    locationRetried = true
                    getLocation()
                } else {
                    locationRetried = false
                }
            }
        }.addOnFailureListener {
            Log.w("CurrentLocation", "Last location unavailable", it)
        }
    }
}
